/*
 * Lets a signed-in user build or edit an eleven-player squad within a spending budget, and save it
 * to the server. On start, a background task fetches all combinations and the user's teams through
 * WebServices. It fills the combination spinner and shows the existing squad, or begins a new team
 * with eleven empty slots. Each spinner selection fetches per-position counts into
 * combinationsCount, which labels empty slots and sets the role passed to the player list. Picks
 * come back through onActivityResult, which checks for duplicates and the budget. Saving needs all
 * eleven slots, then creates or updates the team and restarts this screen.
 */
package braretra.soccer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.whatsuplabs.selector.core.model.Combination;
import com.whatsuplabs.selector.core.model.Player;
import com.whatsuplabs.selector.core.model.PlayerPosition;
import com.whatsuplabs.selector.core.model.Team;
import com.whatsuplabs.selector.core.model.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import braretra.soccer.common.GameException;
import braretra.soccer.common.PlayerComparator;
import braretra.soccer.common.Vars;
import braretra.soccer.dialogbox.DialogMsg;
import braretra.soccer.dialogbox.DialogProgress;
import braretra.soccer.services.WebServices;
import braretra.soccer.unused.SeriesActivity;

/**
 * The activity is its own listener for slot taps, menu entries, the save and scoreboard buttons,
 * the end of the slide animation, and the drawer opening and closing.
 */
public class ManageTeamActivity extends Activity implements Animation.AnimationListener,View.OnClickListener,SlidingDrawer.OnDrawerOpenListener,SlidingDrawer.OnDrawerCloseListener
{

	private TextView _userName,_bal,_rcount;
	private Button _btn_teamName,_btn_saveTeam,_btn_scoreboard ;
	/**
	 * Slot views are indexed 0 to 10, and each index is the same position in team.getSquad() and
	 * in _txt_player and playersCostText.
	 */
	private ImageView[] _img_player = new ImageView[11];
	private TextView[] _txt_player = new TextView[11];

	/**
	 * Holds the bounds that onAnimationEnd applies to app through layoutApp once the slide
	 * animation finishes.
	 */
	AnimParams animParams = new AnimParams();
	int b=0;
	/**
	 * Chooses the destination in performBackgroundTask.onPostExecute: 0 is the scoreboard, and 1
	 * to 9 are the side menu entries in the order they are bound in onClick.
	 */
	private int callId = -1;
	int captainId = 0;
	private Intent intent;
	private Bundle bundle;
	private Context context = this;
	String country ="";
	int go=0;

	String identity = "";
	private Context mContext = this;
	boolean menuOut=false;
	Bundle checkpageID;
	/**
	 * playerSelectedComponentId is the id of the last clicked view; onActivityResult reads it
	 * again to find which slot the returned player fills, and any later click overwrites it.
	 */
	private int pageid,height, playerSelectedComponentId;
	private Spinner combination;
	private View menu;
	private LinearLayout lly_menu,ll_contents;
	private View app;
	private SlidingDrawer drawer;
	private LinearLayout lly_drawer;
	private Button bt_dle_ads;
	private LinearLayout lly_ads;
	private int width;
	private DialogMsg dialogMsg;
	private DialogProgress dialogProgress,dialogProgress1,dialogProgress2,dialogProgress4,dialogProgress5,dialogProgress6;
	
	private TextView tv_series;
	private TextView tv_manageteam;
	private TextView tv_fixtures;
	private TextView tv_leaderboard;
	private TextView tv_stats;
	private TextView tv_changepass;
	private TextView tv_help;
	private TextView tv_about;
	private TextView tv_signout;
	private Drawable drawable1;
	private Drawable drawable10;
	private Drawable drawable11;
	private Drawable drawable2;
	private Drawable drawable3;
	private Drawable drawable4;
	private Drawable drawable5;
	private Drawable drawable6;
	private Drawable drawable7;
	private Drawable drawable8;
	private Drawable drawable9;
	private int drawerID;
	private String photopath = "";
	private DialogMsg dialogMsg2;
	String playername = "";
	int stat=0;
	String teamPlayers = "";
	/**
	 * Set only by the load task when the server returns at least one team; it picks update over
	 * create on save and names over position labels on screen.
	 */
	private boolean isTeamExists = false;
	private DialogMsg dialogMsg1;
	private EditText teamNameEditText = null;
	/**
	 * Price labels, one per slot, indexed like _img_player.
	 */
	private TextView [] playersCostText = new TextView[11];
	/**
	 * Set by the load task and read in its onPostExecute to fill the spinner; null if the fetch
	 * threw.
	 */
	private List<Combination> combinations;
	/**
	 * Stays null until the load task's onPostExecute runs; after that it is either the first team
	 * from the server or a new team with eleven null slots.
	 */
	private Team team = null;
	/**
	 * Null after a create or update counts as success; otherwise it holds the message shown in a
	 * toast.
	 */
	private String createTeamError;
	/**
	 * Combination name to id, filled from the loaded combinations; save looks up the spinner's
	 * selected name here.
	 */
	private Map<String, Integer> combinationsMap = new HashMap<String, Integer>();
	/**
	 * Position name to slot count for the selected combination; it is written by
	 * performBackgroundTask1 and emptied when that fetch throws.
	 */
	private Map<String, Integer> combinationsCount = new HashMap<String, Integer>();
	/**
	 * Slots are assigned to positions in this order: forwards first, goalkeeper last.
	 */
	private static final List<String> POSITIONS = Arrays.asList(Vars.PLAYER_FW, Vars.PLAYER_MF, Vars.PLAYER_DF, Vars.PLAYER_GK);
	/**
	 * Set when loading combinations or teams throws; it disables saving once the screen is filled.
	 */
	private boolean loadTeamFailed = false;
	private int statID;

	/**
	 * Hides the menu, then moves app to the stored bounds and drops the fill-after transform, so
	 * its real layout takes over from the animated position.
	 */
	@Override
	public void onAnimationEnd(Animation anim) 
	{
		ViewUtils.printView("menu", menu);
		ViewUtils.printView("app", app);
		menuOut = false;
		if(!menuOut)
			menu.setVisibility(View.INVISIBLE);

		layoutApp(menuOut);     
	}

	@Override
	public void onAnimationRepeat(Animation anim) 
	{
	}

	@Override
	public void onAnimationStart(Animation anim) 
	{
	}

	class ClickListener implements View.OnClickListener 
	{        
		public void onClick(View v) 
		{
			slideMenu();
		}
	
	}

	/**
	 * Shows the menu and slides app right by 80% of its measured width over 500 ms. With a width
	 * of 400, menu_delta is 320, and app moves from x 0 to x 320.
	 */
	private void slideMenu()
	{
		display();

		int w = app.getMeasuredWidth();
		int h = app.getMeasuredHeight();

		int menu_delta = (int) (0.8 * app.getMeasuredWidth());

		TranslateAnimation anim = null;

		if(!menuOut)
		{
			anim = new TranslateAnimation( 0, menu_delta, 0, 0    );    
			menu.setVisibility(View.VISIBLE);
			// These bounds are overwritten by the init below before the animation ends, so
			// onAnimationEnd applies (0, 0, w, h).
			animParams.init(menu_delta, 0, menu_delta + w, h);
		}

		anim.setDuration(500);
		anim.setAnimationListener(this);
		anim.setFillAfter(true);
		// Fill-after keeps app drawn at the shifted spot until layoutApp clears the animation.
		app.startAnimation(anim);

		animParams.init(0, 0, w, h);
	}

	/**
	 * Plain holder of left, top, right and bottom in the argument order of View.layout.
	 */
	static class AnimParams 
	{
		int left, right, top, bottom;

		void init(int l,int t,int r,int b)
		{
			left=l;
			top=t;
			right=r;
			bottom=b;
		}
	}


	/**
	 * Applies the stored bounds before clearing the animation, so the view does not jump back to
	 * its old frame in between.
	 */
	void layoutApp(boolean open)
	{
		app.layout(animParams.left, animParams.top, animParams.right, animParams.bottom);
		app.clearAnimation();

	}

	/**
	 * Binds every view and listener of the layout. Any exception stops binding at that point and
	 * is caught here, so views after it stay null.
	 */
	private void declaration()
	{
		try
		{

			combination = (Spinner)findViewById(R.id.edit_register_combination);

			_userName=(TextView)findViewById(R.id.menu_tv_username); 
			_userName.setText("   "+Vars.user_name);
			lly_menu = (LinearLayout) findViewById(R.id.lly_menu);
			
			tv_series = (TextView)findViewById(R.id.menu_tv_series);
			tv_manageteam = (TextView)findViewById(R.id.menu_tv_manageteam);
			tv_fixtures = (TextView)findViewById(R.id.menu_tv_fixtures);
			tv_leaderboard = (TextView)findViewById(R.id.menu_tv_leaderboard);
			tv_stats = (TextView)findViewById(R.id.menu_tv_states);
			tv_changepass = (TextView)findViewById(R.id.menu_tv_changepass);
			tv_help = (TextView)findViewById(R.id.menu_tv_help);
			tv_about = (TextView)findViewById(R.id.menu_tv_about);
			tv_signout = (TextView)findViewById(R.id.menu_tv_signout);
			
			tv_series.setOnClickListener(this);
			tv_manageteam.setOnClickListener(this);
			tv_fixtures.setOnClickListener(this);
			tv_leaderboard.setOnClickListener(this);
			tv_stats.setOnClickListener(this);
			tv_changepass.setOnClickListener(this);
			tv_help.setOnClickListener(this);
			tv_about.setOnClickListener(this);
			tv_signout.setOnClickListener(this);

			// Each slot image is sized from the launcher icon size read in onCreate plus 10
			// pixels, so width must be set before this runs; a 72-pixel icon gives 82 by 82.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width+10, width+10);

			_img_player[0]=(ImageView)findViewById(R.id.img_player1);
			_img_player[1]=(ImageView)findViewById(R.id.Img_player2);
			_img_player[2]=(ImageView)findViewById(R.id.Img_player3);
			_img_player[3]=(ImageView)findViewById(R.id.Img_player4);
			_img_player[4]=(ImageView)findViewById(R.id.Img_player5);
			_img_player[5]=(ImageView)findViewById(R.id.Img_player6);
			_img_player[6]=(ImageView)findViewById(R.id.Img_player7);
			_img_player[7]=(ImageView)findViewById(R.id.Img_player8);
			_img_player[8]=(ImageView)findViewById(R.id.Img_player9);
			_img_player[9]=(ImageView)findViewById(R.id.Img_player10);
			_img_player[10]=(ImageView)findViewById(R.id.Img_player11);
			_img_player[0].setLayoutParams(params);			_img_player[1].setLayoutParams(params);
			_img_player[2].setLayoutParams(params);			_img_player[3].setLayoutParams(params);
			_img_player[4].setLayoutParams(params);			_img_player[5].setLayoutParams(params);
			_img_player[6].setLayoutParams(params);			_img_player[7].setLayoutParams(params);
			_img_player[8].setLayoutParams(params);			_img_player[9].setLayoutParams(params);
			_img_player[10].setLayoutParams(params);

			// Slot taps go to onClick, which turns the view id into a squad index through
			// mapComponentIdToPlayerIndex.
			_img_player[0].setOnClickListener(this);_img_player[1].setOnClickListener(this);
			_img_player[2].setOnClickListener(this);_img_player[3].setOnClickListener(this);
			_img_player[4].setOnClickListener(this);_img_player[5].setOnClickListener(this);
			_img_player[6].setOnClickListener(this);_img_player[7].setOnClickListener(this);
			_img_player[8].setOnClickListener(this);_img_player[9].setOnClickListener(this);
			_img_player[10].setOnClickListener(this);

			playersCostText[0] = (TextView)findViewById(R.id.cost_player1);
			playersCostText[1] = (TextView)findViewById(R.id.cost_player2);
			playersCostText[2] = (TextView)findViewById(R.id.cost_player3);
			playersCostText[3] = (TextView)findViewById(R.id.cost_player4);
			playersCostText[4] = (TextView)findViewById(R.id.cost_player5);
			playersCostText[5] = (TextView)findViewById(R.id.cost_player6);
			playersCostText[6] = (TextView)findViewById(R.id.cost_player7);
			playersCostText[7] = (TextView)findViewById(R.id.cost_player8);
			playersCostText[8] = (TextView)findViewById(R.id.cost_player9);
			playersCostText[9] = (TextView)findViewById(R.id.cost_player10);
			playersCostText[10] = (TextView)findViewById(R.id.cost_player11);


			// Every selection, including the setSelection calls made after loading, starts a fresh
			// fetch of position counts.
			combination.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
						long arg3) 
				{
					new performBackgroundTask1().execute();

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) 
				{
					//Do nothing

				}
			});

			_txt_player[0]=(TextView)findViewById(R.id.txt_player1);
			_txt_player[1]=(TextView)findViewById(R.id.txt_player2);
			_txt_player[2]=(TextView)findViewById(R.id.txt_player3);
			_txt_player[3]=(TextView)findViewById(R.id.txt_player4);
			_txt_player[4]=(TextView)findViewById(R.id.txt_player5);
			_txt_player[5]=(TextView)findViewById(R.id.txt_player6);
			_txt_player[6]=(TextView)findViewById(R.id.txt_player7);
			_txt_player[7]=(TextView)findViewById(R.id.txt_player8);
			_txt_player[8]=(TextView)findViewById(R.id.txt_player9);
			_txt_player[9]=(TextView)findViewById(R.id.txt_player10);
			_txt_player[10]=(TextView)findViewById(R.id.txt_player11);

			_btn_teamName=(Button)findViewById(R.id.txt_teamName);
			_btn_teamName.setOnClickListener(this);

			_btn_saveTeam=(Button)findViewById(R.id.btn_saveTeam);
			_btn_saveTeam.setOnClickListener(this);

			_btn_scoreboard=(Button)findViewById(R.id.btn_scorboard);
			_btn_scoreboard.setOnClickListener(this);

			ll_contents = (LinearLayout)findViewById(R.id.ll_team_content);

			drawer = (SlidingDrawer) findViewById(R.id.slidingDrawer1);
			lly_drawer = (LinearLayout)findViewById(R.id.lly_drawer);
			_bal = (TextView)findViewById(R.id.team_tv_bal);
			_rcount = (TextView)findViewById(R.id.team_tv_rcount);



			lly_ads = (LinearLayout)findViewById(R.id.lly_ads);
			lly_ads.setVisibility(View.VISIBLE);
			bt_dle_ads = (Button)findViewById(R.id.bt_ads);
			bt_dle_ads.setVisibility(View.VISIBLE);

			// Closing the ad hides both the ad area and its close button for the rest of this
			// activity's life.
			bt_dle_ads.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) 
				{
					lly_ads.setVisibility(View.GONE);
					bt_dle_ads.setVisibility(View.GONE);
				}
			});





			_btn_saveTeam.setEnabled(true);	

			// Both drawer callbacks come to this activity: onDrawerOpened and onDrawerClosed.
			drawer.setOnDrawerOpenListener(this);
			drawer.setOnDrawerCloseListener(this);
		}
		catch(Exception e)
		{
			e.getMessage();
		}
	}

	/**
	 * Keeps the side menu hidden and not clickable until display shows it again from slideMenu.
	 */
	private void hide()
	{
		lly_menu.setVisibility(View.GONE);
		lly_menu.setClickable(false);
	}

	/**
	 * Saving needs all eleven slots filled. If fewer are filled, only a toast is shown and nothing
	 * is sent. Otherwise the team gets the spinner's combination, with its id from
	 * combinationsMap, and an owner built from Vars.getUserid(), and then the create task sends
	 * it.
	 */
	private void save()
	{
		int selectedPlayers = 0;

		// Null entries are empty slots; a squad built for a new team starts with all eleven null.
		for(Player p : team.getSquad())
		{
			if(p!=null)
				selectedPlayers++;
		}
		if(selectedPlayers < 11)
		{
			Toast.makeText(this, "Please select all 11 Players.", Toast.LENGTH_LONG).show();
		}
		else
		{

			// The spinner shows names, so the id is recovered from the name-to-id map filled when
			// loading.
			int combinationId     = combinationsMap.get(combination.getSelectedItem().toString());
			Combination comb 	  = new Combination();
			comb.setCombinationId(combinationId);
			comb.setName(combination.getSelectedItem().toString());
			team.setCombination(comb);
			User user 			  = new User();
			user.setUserId(Vars.getUserid());
			team.setOwner(user);
			
			new performBackgroundTaskCreateTeam().execute();
			
		}
	}



	/**
	 * For an existing team, writes each slot's nickname and value for indices 0 to 10, so the
	 * loaded squad needs at least eleven players, then starts the eleven per-slot photo tasks.
	 */
	private void showPlayers()
	{
		if(isTeamExists)
		{
			for(int p = 0; p < 11; p++)
			{
				_txt_player[p].setText(team.getSquad().get(p).getNickName());
				playersCostText[p].setText(String.valueOf(team.getSquad().get(p).getPlayerValue()));
			}
			
			new playerPhoto1().execute();
			
			new playerPhoto2().execute();
			new playerPhoto3().execute();
			new playerPhoto4().execute();
			new playerPhoto5().execute();
			new playerPhoto6().execute();
			new playerPhoto7().execute();
			new playerPhoto8().execute();
			new playerPhoto9().execute();
			new playerPhoto10().execute();
			new playerPhoto11().execute();
		}		
	}

	/**
	 * Labels only the empty slots of a new team, and only once counts for all four positions of
	 * the selected combination are known.
	 */
	private void showPositions()
	{
		if(!isTeamExists && combinationsCount.keySet().containsAll(POSITIONS))
		{
			for(int p=0; p < 11; p++)
			{
				Player player = team.getSquad().get(p);
				if( player == null)
				{ 
					// Slot index p maps to a position by cumulative counts in the order FW, MF,
					// DF, GK. With counts FW 2, MF 4, DF 4 and GK 1, slots 0-1 are FW, 2-5 MF, 6-9
					// DF and 10 GK.
					int FWCount = combinationsCount.get(Vars.PLAYER_FW);
					int MFCount = combinationsCount.get(Vars.PLAYER_MF);
					int DFCount = combinationsCount.get(Vars.PLAYER_DF);
					String position; 
					if(p < FWCount)
						position = Vars.PLAYER_FW;
					else if( p < FWCount + MFCount)
						position = Vars.PLAYER_MF;
					else if( p < FWCount + MFCount + DFCount )
						position = Vars.PLAYER_DF;
					else // last case, no need to check
						position = Vars.PLAYER_GK;
					_txt_player[p].setText(position);
				}
			}
		}

	}

	/**
	 * Makes the side menu visible and clickable; slideMenu calls it before the slide starts.
	 */
	public void display()
	{
		lly_menu.setVisibility(View.VISIBLE);
		lly_menu.setClickable(true);

	}

	/**
	 * Back finishes this screen and opens LoginActivity in a new task, with stat 3 and no
	 * transition animation.
	 */
	@Override
	public void onBackPressed()
	{
		go=0;
		intent = new Intent(ManageTeamActivity.this, LoginActivity.class);
		// This local bundle hides the field of the same name; only the local one goes into the
		// intent.
		Bundle bundle = new Bundle();
		bundle.putInt("stat",3 );
		finish();
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtras(bundle);
		startActivity(intent);
		overridePendingTransition(0, 0);
	}

	/**
	 * Every click first builds the player-list intent, with flag 0, and records the clicked id.
	 * For menu entries and buttons the index is -1 and the intent is simply not used.
	 */
	@Override
	public void onClick(View view)
	{
		intent = new Intent(ManageTeamActivity.this, PlayersListActivity.class);
		bundle = new Bundle();
		bundle.putInt("flag", 0);
		intent.putExtras(bundle);
		
		

		
		
		this.playerSelectedComponentId = view.getId();
		int playerIndex = mapComponentIdToPlayerIndex();
		
		switch (view.getId()) 
		{

		
			// All eleven slot ids share one branch; playerIndex already tells the slots apart.
			case R.id.img_player1:
			case R.id.Img_player2:
			case R.id.Img_player3:
			case R.id.Img_player4:
			case R.id.Img_player5:
			case R.id.Img_player6:
			case R.id.Img_player7:
			case R.id.Img_player8:
			case R.id.Img_player9:
			case R.id.Img_player10:
			case R.id.Img_player11:
				
				// This must use the same FW, MF, DF, GK cumulative order as showPositions, so the
				// role sent to the player list matches the label shown on the tapped slot. Until
				// the counts of the selected combination are loaded, a tap does nothing.
				if(!combinationsCount.keySet().containsAll(POSITIONS))
					break;
				int FWCount = combinationsCount.get(Vars.PLAYER_FW);
				int MFCount = combinationsCount.get(Vars.PLAYER_MF);
				int DFCount = combinationsCount.get(Vars.PLAYER_DF);
				if(playerIndex < FWCount)
					Vars.selectedPlayerRole = Vars.PLAYER_FW;
				else if( playerIndex < FWCount + MFCount)
					Vars.selectedPlayerRole = Vars.PLAYER_MF;
				else if( playerIndex < FWCount + MFCount + DFCount )
					Vars.selectedPlayerRole = Vars.PLAYER_DF;
				else 
					Vars.selectedPlayerRole = Vars.PLAYER_GK;
						
				// Request code 1 is the only one onActivityResult handles.
				startActivityForResult(intent, 1);
				
				break;
			
			// Menu entries only record a destination; performBackgroundTask does the navigation
			// under a progress dialog.
			case R.id.menu_tv_series:
				callId= 1;
				new performBackgroundTask().execute();
				break;
				

			case R.id.menu_tv_manageteam:
				callId= 2;
				new performBackgroundTask().execute();
				break;
				
			case R.id.menu_tv_fixtures:
				callId= 3;
				new performBackgroundTask().execute();
				break;

			case R.id.menu_tv_leaderboard:
				callId= 4;
				new performBackgroundTask().execute();
				break;

			case R.id.menu_tv_states:
				callId= 5;
				new performBackgroundTask().execute();
				break;

			case R.id.menu_tv_changepass:
				callId= 6;
				new performBackgroundTask().execute();
				break;

			case R.id.menu_tv_help:
				callId= 7;
				new performBackgroundTask().execute();
				break;

			case R.id.menu_tv_about:
				callId= 8;
				new performBackgroundTask().execute();
				break;

			case R.id.menu_tv_signout:
				callId= 9;
				new performBackgroundTask().execute();
				break;

			case R.id.btn_scorboard:
				callId= 0;
				new performBackgroundTask().execute();
				break;

			// The save button goes through performBackgroundTask6, whose onPostExecute calls save
			// on the main thread.
			case R.id.btn_saveTeam:

				try 
				{
					new performBackgroundTask6().execute();
				} 

				catch (Exception e) 
				{
					e.printStackTrace();
					// on failure, continue with the scoreboard
					callId= 0;
					new performBackgroundTask().execute();
				}
				break;

		}

	}

	/**
	 * The order matters: the icon size is read before declaration sizes the slots, and declaration
	 * binds lly_menu before hide uses it. The extras must be present; a missing key reads as 0.
	 * The team load starts last.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_team);

		context = this;
		dialogProgress1 = new DialogProgress(context);
		dialogProgress1.setTitle(" Please wait...");
		dialogProgress1.setMessage("Loading ! ");
		dialogProgress1.show();

		// The launcher icon's pixel size is the base size for every slot image.
		BitmapDrawable bd = (BitmapDrawable) this.getResources().getDrawable(R.drawable.ic_launcher);
		this.height = bd.getBitmap().getHeight();
		this.width = bd.getBitmap().getWidth();

		this.declaration();

		this.hide();


		// Being offline only shows an alert; the load task below still runs.
		if(!isOnline())
		{
			createAlert();
		}
		menu = findViewById(R.id.menu);
		app =  findViewById(R.id.app);

		ViewUtils.printView("menu", menu);
		ViewUtils.printView("app", app);

		app.findViewById(R.id.BtnSlide).setOnClickListener(new ClickListener());

		dialogProgress1.dismiss();

		checkpageID=getIntent().getExtras();
		pageid = checkpageID.getInt("PageID");
		stat = checkpageID.getInt("stat");
		
		context = this;
		
		new performBackgroundTaskLoadTeam().execute();

	}

	/**
	 * Loads combinations and the user's teams off the main thread, then fills the screen in
	 * onPostExecute. Only the first returned team is used.
	 */
	private class performBackgroundTaskLoadTeam extends AsyncTask<Void, Void, Void>
	{
		protected void onPreExecute()
		{
			context = ManageTeamActivity.this;
			dialogProgress2 = new DialogProgress(context);
			dialogProgress2.setTitle(" Please wait...");
			dialogProgress2.setMessage("Loading ! ");
			dialogProgress2.setCanceledOnTouchOutside(false);
			dialogProgress2.show();
		}
		@Override
		protected Void doInBackground(Void... arg0) 
		{
			try
			{
				combinations = WebServices.getAllCombinations();
				List<Team> teams = WebServices.getTeamsForUser();
				if(teams != null && teams.size() > 0)
				{
					isTeamExists = true;
					team = teams.get(0);
					// The sorted order becomes the slot order, so it is also the order that the
					// FW, MF, DF and GK count mapping applies to.
					Collections.sort(team.getSquad(), new PlayerComparator());		
				} 
			}
			catch(Exception e)
			{
				e.getMessage();
				loadTeamFailed = true;
			}
			if(dialogProgress2.isShowing())
				dialogProgress2.dismiss();

			return null;
		}
		/**
		 * Fills the spinner with combination names and records name-to-id pairs. For an existing
		 * team it shows the squad and selects its combination. Otherwise it starts a team with a
		 * budget of 100 and eleven empty slots, and asks for a name.
		 */
		protected void onPostExecute(Void result)
		{
			try 
			{
				if(isTeamExists)
				{
					_btn_teamName.setText(team.getTeamName());
				}
				List<String> combinationsString = new ArrayList<String>();
				if(combinations!=null)
				{
					for(Combination c : combinations)
					{
						combinationsString.add(c.getName());
						combinationsMap.put(c.getName(), c.getCombinationId());
					}
				}
				
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ManageTeamActivity.this, android.R.layout.simple_list_item_1
						, combinationsString);
				
				dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				combination.setAdapter(dataAdapter);
				if(isTeamExists)
				{
					showPlayers();
					Vars.rbalance=team.getSpendingCapacity();
					// This assumes the list position is the id minus 1; id 3 selects index 2.
					combination.setSelection(team.getCombination().getCombinationId() - 1);
		
				}
				else
				{
					team = new Team();
					team.setSpendingCapacity(100.0f);
					Player squad[] = new Player[11]; 
					// Arrays.asList gives a fixed-size list of eleven nulls: set replaces a slot,
					// while add or remove would throw.
					List<Player> squadList =Arrays.asList(squad);
					team.setSquad(squadList);
					
					dialogMsg1 = new DialogMsg(context);
					dialogMsg1.setTitle("Team Name ");
					dialogMsg1.setMessage("Insert your team name.");
					teamNameEditText = (EditText)dialogMsg1.findViewById(R.id.editText1);
					teamNameEditText.setFocusable(true);
					teamNameEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
					teamNameEditText.setSingleLine();
					teamNameEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
					teamNameEditText.setHint("");

					InputFilter[] filterArray = new InputFilter[1];
					// The team name is limited to 12 characters.
					filterArray[0] = new InputFilter.LengthFilter(12);
					teamNameEditText.setFilters(filterArray);
					
					Button button = (Button)dialogMsg1.findViewById(R.id.msg_noButton);
					button.setVisibility(View.GONE);
					Button button2 = (Button)dialogMsg1.findViewById(R.id.msg_OkButton);

					button2.setOnClickListener(new View.OnClickListener() 
					{
						@Override
						public void onClick(final View arg0) 
						{
							String teamName = teamNameEditText.getText().toString().trim();
							team.setTeamName(teamName);
							
							// An empty or all-blank entry becomes "My Team", because teamName is
							// already trimmed.
							if(teamName.length() < 1)
								team.setTeamName("My Team");
							_btn_teamName.setText(team.getTeamName());
							dialogMsg1.dismiss();
						}
					});

					dialogMsg1.show();
					// Selecting index 0 fires the spinner listener, which fetches the counts that
					// label the empty slots.
					combination.setSelection(0);
				}
				// Vars.rbalance mirrors the remaining budget here, and again after each pick in
				// onActivityResult.
				Vars.rbalance=team.getSpendingCapacity();
				_bal.setText(String.valueOf(team.getSpendingCapacity()));
				_rcount.setText(String.valueOf(team.getTotalScore()));
				// After a failed load the user may already have a team, so saving is off until
				// the screen is reloaded, and no second team is created.
				if(loadTeamFailed)
				{
					_btn_saveTeam.setEnabled(false);
					createAlert();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}



	}

	/**
	 * Returns true only when an active network exists and reports connected; no network gives
	 * false.
	 */
	public boolean isOnline() 
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected network counts as online. This only decides whether the alert is shown, and
		// loading still goes ahead.
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}
	/**
	 * Reuses the DialogMsg layout as a plain message: the text field and the second button are
	 * hidden, and Ok just dismisses.
	 */
	public void createAlert() 
	{

		context = this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle(R.string.err_network_failure_title);
		dialogMsg.setMessage(R.string.err_network_failure_message);
		EditText editText = (EditText)dialogMsg.findViewById(R.id.editText1);
		Button button = (Button)dialogMsg.findViewById(R.id.msg_noButton);
		editText.setVisibility(View.GONE);
		button.setVisibility(View.GONE);
		Button button2 = (Button)dialogMsg.findViewById(R.id.msg_OkButton);
		button2.setText("Ok");

		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View arg0) {
				dialogMsg.dismiss();
			}
		});

		dialogMsg.show();



	}

	/**
	 * Closing the drawer always brings the team contents back.
	 */
	public void onDrawerClosed() 
	{
		ll_contents.setVisibility(View.VISIBLE);
	}


	/**
	 * When Vars.active is 0, opening hides and disables the drawer and keeps the contents visible;
	 * otherwise the contents are hidden while the drawer is open.
	 */
	public void onDrawerOpened() 
	{
		if(Vars.active == 0)
		{
			drawer.setOnDrawerCloseListener(this);
			drawer.setVisibility(View.GONE);
			ll_contents.setVisibility(View.VISIBLE);
			drawer.setEnabled(false);
		}
		else
		{
			ll_contents.setVisibility(View.GONE);
			drawer.setFocusable(true);
		}
	}


	/**
	 * Does no background work; onPostExecute runs the navigation chosen by callId on the main
	 * thread while a progress dialog is shown. Cases 1 to 5 finish this activity before starting
	 * the target, while cases 0, 6, 7 and 8 keep it on the stack.
	 */
	private class performBackgroundTask extends AsyncTask<Void, Void, Void> 
	{


		protected void onPreExecute() 
		{
			context = ManageTeamActivity.this;
			dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");
			dialogProgress.setMessage("Loading ! ");
			dialogProgress.setCanceledOnTouchOutside(false);
			dialogProgress.show();
		};

		@Override
		protected Void doInBackground(Void... params) 
		{

			return null;
		}
		protected void onPostExecute (Void  result ) 
		{
			try
			{
				switch (callId) 
				{

				case 0:
					// Each case resets callId to 0, except case 8.
					callId = 0;	
					startActivity(new Intent(ManageTeamActivity.this, ScoreboardActivity.class));
					dialogProgress.dismiss();
					break;
				case 1:
					callId = 0;
					intent = new Intent(ManageTeamActivity.this,SeriesActivity.class);
					finish();												
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);
					dialogProgress.dismiss();
					break;
				case 2:
					callId = 0;
					// Manage Team restarts this screen with stat and PageID set to 0, which
					// reloads the team from the server.
					intent = new Intent(ManageTeamActivity.this, ManageTeamActivity.class);
					finish();							
					bundle=new Bundle();
					bundle.putInt("stat", 0);
					bundle.putInt("PageID", 0);
					intent.putExtras(bundle);
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);
					dialogProgress.dismiss();
					break;
				case 3:
					callId = 0;
					intent = new Intent(ManageTeamActivity.this,FixturesActivity.class);
					finish();
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);
					dialogProgress.dismiss();
					break;

				case 4:
					callId = 0;
					intent = new Intent(ManageTeamActivity.this,LeaderBoardActivity.class);
					finish();
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);
					dialogProgress.dismiss();
					break;

				case 5:
					callId = 0;
					intent = new Intent(ManageTeamActivity.this,StatsActivity.class);
					finish();
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);
					dialogProgress.dismiss();
					break;

				case 6:
					callId = 0;	
					// Cases 6 and 7 slide the menu before opening their screen, because this
					// activity stays behind them.
					slideMenu();
					intent = new Intent(ManageTeamActivity.this,ChangePwdActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("stat",1);
					intent.putExtras(bundle);
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);
					dialogProgress.dismiss();
					break;

				case 7:
					callId = 0; 
					slideMenu();
					intent = new Intent(ManageTeamActivity.this,HelpActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);
					dialogProgress.dismiss();
					break;

				case 8:
					Intent i = new Intent(ManageTeamActivity.this,AboutUsActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					startActivity(i);
					overridePendingTransition(0, 0);
					dialogProgress.dismiss();
					break;

				// Sign-out dismisses the dialog first, because logout finishes this activity.
				case 9:
					dialogProgress.dismiss();
					callId = 0; 
					logout();
					break;
				default:
					break;
				}

			}
			catch(Exception e)
			{
				dialogProgress.dismiss();
				e.printStackTrace();
			}
		}

	}
	/**
	 * Ends the session and returns to the sign-in screen.
	 */
	public void logout()
	{
		// Clears the session values in Vars before returning to LoginActivity with stat and PageID
		// set to 0.
		Vars.setUserid(0);
		Vars.user_name = null;
		Vars.oldpass = null;
		intent = new Intent(ManageTeamActivity.this, LoginActivity.class);
		finish();
		bundle = new Bundle();
		bundle.putInt("stat", 0);
		bundle.putInt("PageID", 0);
		intent.putExtras(bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onPause() 
	{
		super.onPause();

	}
	

	/**
	 * Handles a pick from the player list. A player already in the squad, matched by id, is
	 * rejected. Otherwise the slot's current player is refunded and the price charged. Example:
	 * balance 10.5, replaced value 8 and cost 15 give 18.5 available and 3.5 left; with 17
	 * available instead, the buy is refused.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == Activity.RESULT_OK) 
		{
			float balance;
			switch(requestCode) 
			{
			
			case 1:
				 balance = team.getSpendingCapacity();
				
				long playerId = data.getLongExtra("playerId", 0);
				String playerName   = data.getStringExtra("playerName");
				String playerExtRef = data.getStringExtra("playerExtRef");
				String playerRole   = data.getStringExtra("playerRole");
				float playerCost    = data.getFloatExtra("playerCost", 0);
				
				Player player = new Player();
				player.setNickName(playerName);
				player.setPlayerId(playerId);
				player.setExternalRefId(playerExtRef);
				player.setPlayerRole(playerRole);
				player.setPlayerValue(playerCost);
				
				// The duplicate check covers every slot, including the slot being replaced, so
				// choosing the same player again is refused.
				for(Player p : team.getSquad())
				{
					if(p!=null)
						if(p.getPlayerId() == playerId)
						{
							Toast.makeText(this, "You have already selected " + playerName + ".", Toast.LENGTH_LONG).show();
							return;
						}
				}
				// The slot is the one last tapped, through the id kept in
				// playerSelectedComponentId.
				int playerIndex = mapComponentIdToPlayerIndex();
				Player replacingPlayer = team.getSquad().get(playerIndex);
				
				// An empty slot refunds nothing.
				if(replacingPlayer != null)
					balance = balance + replacingPlayer.getPlayerValue();
				
				// Equal amounts are accepted: a balance of exactly the cost leaves 0.
				if(balance < playerCost)
				{
					Toast.makeText(this, "Insufficent credits to buy " + playerName + ".", Toast.LENGTH_LONG).show();
					return;
				}
				else
				{
					balance = balance - playerCost;
					team.setSpendingCapacity(balance);
					_bal.setText(String.valueOf(team.getSpendingCapacity()));
					// Replacing by index keeps the fixed size of a new team's squad list.
					team.getSquad().set(playerIndex, player);
					_txt_player[playerIndex].setText(team.getSquad().get(playerIndex).getNickName());
					Vars.rbalance=team.getSpendingCapacity();
					playersCostText[playerIndex].setText(String.valueOf(playerCost));
					
					// Starts only the photo task for the changed slot, index 0 to task 1 up to
					// index 10 to task 11.
					switch(playerIndex)
					{
					case 0:
						new playerPhoto1().execute();
						break;
					case 1:
						new playerPhoto2().execute();
						break;
					case 2:
						new playerPhoto3().execute();
						break;
					case 3:
						new playerPhoto4().execute();
						break;
					case 4:
						new playerPhoto5().execute();
						break;
					case 5:
						new playerPhoto6().execute();
						break;
					case 6:
						new playerPhoto7().execute();
						break;
					case 7:
						new playerPhoto8().execute();
						break;
					case 8:
						new playerPhoto9().execute();
						break;
					case 9:
						new playerPhoto10().execute();
						break;
					case 10:
						new playerPhoto11().execute();
						break;
					default:
						break;
					}
				}
				break;
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	


	/**
	 * Fetches the position counts for the spinner's current name off the main thread, then labels
	 * the empty slots.
	 */
	private class performBackgroundTask1 extends AsyncTask<Void, Void, Void>
	{

		protected void onPreExecute() 
		{
			context = ManageTeamActivity.this;
			dialogProgress5 = new DialogProgress(context);
			dialogProgress5.setTitle(" Please wait...");
			dialogProgress5.setMessage("Loading ! ");
			dialogProgress5.setCanceledOnTouchOutside(false);
			dialogProgress5.show();
		}

		protected Void doInBackground(Void... params)
		{

			try
			{
				List<PlayerPosition> playerPositions = WebServices.getPlayerPosition(combination.getSelectedItem().toString());
				if(playerPositions != null)
				{
					for(PlayerPosition pos:playerPositions)
					{
						// put overwrites each returned name; names missing from this response keep
						// their earlier counts.
						combinationsCount.put(pos.getName(), pos.getCount());
					}
				}

			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				// counts of another combination must not label this one
				combinationsCount.clear();
			}


			return null;
		}
		@Override
		protected void onPostExecute(Void result) 
		{
			try 
			{
				// showPositions returns without change for an existing team or when any of the
				// four counts is missing.
				showPositions();
				if(dialogProgress5.isShowing())
					dialogProgress5.dismiss();

			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			} 



		}
	}


	/**
	 * Shows whether the team was created or edited, then restarts this screen so it reloads the
	 * saved team from the server.
	 */
	public void teamcreated()
	{
		if(!isTeamExists)
		{
			Toast.makeText(this, "Team created Successfully.", Toast.LENGTH_LONG).show();
		}
		else
		{
			Toast.makeText(this, "Team edited Successfully.", Toast.LENGTH_LONG).show();
		}
		intent = new Intent(ManageTeamActivity.this, ManageTeamActivity.class);
		finish();
		bundle = new Bundle();
		bundle.putInt("stat", 0);
		bundle.putInt("PageID", 0);
		intent.putExtras(bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		overridePendingTransition(0, 0);
	}


	/**
	 * Does no background work; save runs in onPostExecute on the main thread, after this dialog is
	 * shown.
	 */
	private class performBackgroundTask6 extends AsyncTask<Void, Void, Void>
	{

		protected void onPreExecute() 
		{
			context = ManageTeamActivity.this;
			dialogProgress4 = new DialogProgress(context);
			dialogProgress4.setTitle(" Please wait...");
			dialogProgress4.setMessage("Loading ! ");
			dialogProgress4.setCanceledOnTouchOutside(false);
			dialogProgress4.show();

		};

		@Override
		protected Void doInBackground(Void... params) 
		{

			return null;
		}
		protected void onPostExecute (Void  result ) 
		{
			try
			{
				save();
				if(dialogProgress4.isShowing())
					dialogProgress4.dismiss();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

	}

	/**
	 * Sends the team with createTeam for a new team or updateTeam for an existing one. A
	 * GameException's own message is kept for the toast, and any other failure gets a fixed retry
	 * message.
	 */
	private class performBackgroundTaskCreateTeam extends AsyncTask<Void, Void, Void>
	{

		
		protected void onPreExecute() 
		{
			context = ManageTeamActivity.this;
			dialogProgress6 = new DialogProgress(context);
			dialogProgress6.setTitle(" Please wait...");
			dialogProgress6.setMessage("Loading ! ");
			dialogProgress6.setCanceledOnTouchOutside(false);
			dialogProgress6.show();


		}

		@Override
		protected Void doInBackground(Void... arg0) 
		{
			// clear the error of a previous attempt
			createTeamError = null;

			try 
			{
				if(!isTeamExists)
				{
					WebServices.createTeam(team);
				}
				else
				{
					WebServices.updateTeam(team);
				}
			} 
			catch (GameException e) 
			{
				createTeamError = e.getMessage();
			} 
			catch (Exception e) 
			{
				createTeamError = "Please try creating team again.";
				e.printStackTrace();
			}

			return null;

			
		}
		protected void onPostExecute(Void result)
		{
			// Success restarts the screen through teamcreated; failure keeps the edited squad on
			// screen so the user can try again.
			if(createTeamError == null)
				teamcreated();
			else
				Toast.makeText(ManageTeamActivity.this, createTeamError, Toast.LENGTH_LONG).show();
			if(dialogProgress6.isShowing()) 
				dialogProgress6.dismiss();

		}

	}
	
	
	
	/**
	 * Turns the recorded slot view id into squad index 0 to 10; any other id gives -1.
	 */
	private int mapComponentIdToPlayerIndex()
	{
		switch(playerSelectedComponentId)
		{
			case R.id.img_player1:return 0;
			case R.id.Img_player2:return 1;
			case R.id.Img_player3:return 2;
			case R.id.Img_player4:return 3;
			case R.id.Img_player5:return 4;
			case R.id.Img_player6:return 5;
			case R.id.Img_player7:return 6;
			case R.id.Img_player8:return 7;
			case R.id.Img_player9:return 8;
			case R.id.Img_player10:return 9;
			case R.id.Img_player11:return 10;
			default:
				break;
		}
		return -1;
	}

	/**
	 * Task for slot index 0; showPlayers starts all eleven slot tasks, and onActivityResult starts
	 * the task for one changed slot.
	 */
	private class playerPhoto1 extends AsyncTask<Void, Void, Void>
	{
		
		@Override
		protected void onPreExecute() 
		{



		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			return null;
		}
		protected void onPostExecute(Void result) 
		{
			try
			{
				cancel(true);

			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

		}
	}
	/**
	 * Task for slot index 1.
	 */
	private class playerPhoto2 extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{

		}
		@Override
		protected Void doInBackground(Void... params) 
		{
			return null;
		}
		protected void onPostExecute(Void result) 
		{
		}
	}
	/**
	 * Task for slot index 2.
	 */
	private class playerPhoto3 extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute() 
		{


		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			return null;
		}
		protected void onPostExecute(Void result) 
		{
		}
	}
	/**
	 * Task for slot index 3.
	 */
	private class playerPhoto4 extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute() 
		{


		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			return null;
		}
		protected void onPostExecute(Void result) 
		{
		}
	}
	/**
	 * Task for slot index 4.
	 */
	private class playerPhoto5 extends AsyncTask<Void, Void, Void>
	{
		
		@Override
		protected void onPreExecute() 
		{


		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			return null;
		}
		protected void onPostExecute(Void result) 
		{
		}
	}
	/**
	 * Task for slot index 5.
	 */
	private class playerPhoto6 extends AsyncTask<Void, Void, Void>
	{
	
		@Override
		protected void onPreExecute()
		{


		}
		@Override
		protected Void doInBackground(Void... params) 
		{
			return null;
		}
		protected void onPostExecute(Void result) 
		{
		}
	}
	/**
	 * Task for slot index 6.
	 */
	private class playerPhoto7 extends AsyncTask<Void, Void, Void>
	{
	
		@Override
		protected void onPreExecute() 
		{

		}
		@Override
		protected Void doInBackground(Void... params) 
		{
			return null;
		}
		protected void onPostExecute(Void result) 
		{
		}
	}
	/**
	 * Task for slot index 7.
	 */
	private class playerPhoto8 extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute() {


		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			return null;
		}
		protected void onPostExecute(Void result) 
		{
		}
	}
	/**
	 * Task for slot index 8.
	 */
	private class playerPhoto9 extends AsyncTask<Void, Void, Void>
	{
	
		@Override
		protected void onPreExecute()
		{


		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			return null;
		}
		protected void onPostExecute(Void result) 
		{
		}
	}
	/**
	 * Task for slot index 9.
	 */
	private class playerPhoto10 extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			return null;
		}
		protected void onPostExecute(Void result) 
		{
		}
	}
	/**
	 * Task for slot index 10, the last slot, which showPositions labels as the goalkeeper when the
	 * counts add up to eleven.
	 */
	private class playerPhoto11 extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			return null;
		}
		protected void onPostExecute(Void result) 
		{
		}
	}
}
