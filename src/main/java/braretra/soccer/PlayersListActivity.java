/*
 * Shows the players for the role in Vars.selectedPlayerRole and hands the one the user picks back
 * to the calling activity. A background task first looks for a cached list for that role in Vars;
 * if there is none, it fetches the list through WebServices and caches it back. After loading, the
 * list view is filled and the progress dialog is closed. Tapping a row opens a DialogPlayer with
 * that player's details. Its Select button returns the player's id, name, external reference, role
 * and cost as RESULT_OK extras and finishes. The players field is written by the task and read by
 * the row-click handler, so clicks rely on the load having finished.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.whatsuplabs.selector.core.model.Player;

import java.util.ArrayList;
import java.util.List;

import braretra.soccer.common.Vars;
import braretra.soccer.dialogbox.DialogMsg;
import braretra.soccer.dialogbox.DialogPlayer;
import braretra.soccer.dialogbox.DialogProgress;
import braretra.soccer.services.WebServices;

import static braretra.soccer.common.Vars.PLAYER_DF;
import static braretra.soccer.common.Vars.PLAYER_FW;
import static braretra.soccer.common.Vars.PLAYER_GK;
import static braretra.soccer.common.Vars.PLAYER_MF;

public class PlayersListActivity extends Activity {

	/**
	 * Set to the activity again before each dialog is built, so every dialog gets the activity as
	 * its context.
	 */
	private Context context = this;

	/**
	 * Points at the same list as the matching Vars role list once loading succeeds, so list
	 * positions index into it directly.
	 */
	private ArrayList<Player> players;
	float balancecount1 = 0;

	String country = "", photopath = "";
	String identity = "";
	private LinearLayout linearLayout1, linearLayout2, lly_ads;
	private ImageView play_img_player;
	private DialogMsg dialogMsg;
	private DialogProgress dialogProgress;

	Drawable d;
	private DialogProgress dialogProgress1;
	private DialogPlayer dialogPlayer;
	private TextView _txt_playerType, _name, _bal,_rcount;
	private ListView _listView;
	private int positionId;
	LinearLayout.LayoutParams params1;
	long playerID1 = 0;
	private Button bt_dle_ads;
	int posID = 0;
	private long playerID;

	private String url = "";
	/**
	 * Pixel size of the launcher icon bitmap, used as the base size for the layout params and the
	 * player image.
	 */
	int w, h;

	int go = 0;
	int flag = 0;

	@Override
	public void onBackPressed() {
		go = 0;
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_playerslist);

		final BitmapDrawable bd = (BitmapDrawable) this.getResources()
				.getDrawable(R.drawable.ic_launcher);
		h = bd.getBitmap().getHeight();
		w = bd.getBitmap().getWidth();
		// Square params of icon width plus 10; a 48-pixel-wide icon gives 58 by 58.
		params1 = new LinearLayout.LayoutParams(w + 10, w + 10);

		// The alert only informs the user; the load task below is still started whether or not a
		// network is connected.
		if (!isOnline()) {
			createAlert();
		}

		// Started before the views are looked up. This works because onPostExecute runs on the
		// main thread only after onCreate returns, by which time the fields below are assigned.
		new performBackgroundTask1().execute();


		_txt_playerType = (TextView) findViewById(R.id.txt_playerType);
		_listView = (ListView) findViewById(R.id.list);
		Bundle b = getIntent().getExtras();
		// The starting intent must carry extras, since getExtras returns null when it has none and
		// getInt would then throw.
		clickedID = b.getInt("clickedID");

		_bal = (TextView) findViewById(R.id.txt_player_score);
		_rcount = (TextView) findViewById(R.id.txt_player_rank);
		_name = (TextView) findViewById(R.id.txt_player_username);
		_bal.setText(String.valueOf(Vars.rbalance));
		_name.setText(Vars.user_name);
	}

	// AsyncTask to load the players list

	private class performBackgroundTask1 extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void[] params) {
			// Picks the cached list for the role first, so a role that was already loaded never
			// goes back to the network.
			if (PLAYER_FW.equals(Vars.selectedPlayerRole))
				players = Vars.fw_players;
			else if (PLAYER_DF.equals(Vars.selectedPlayerRole))
				players = Vars.df_players;
			else if (PLAYER_MF.equals(Vars.selectedPlayerRole))
				players = Vars.mf_players;
			else if (PLAYER_GK.equals(Vars.selectedPlayerRole))
				players = Vars.gk_players;

			try {
				// Fetches only when nothing is cached. A non-null result is stored in the matching
				// Vars field for later opens. A null result leaves both the cache and players
				// null.
				if (players == null) {
					players = WebServices.getPlayersForRole(Vars
							.getSelectedPlayerRoleId());
					if (players != null) {
						if (PLAYER_FW.equals(Vars.selectedPlayerRole))
							Vars.fw_players = players;
						else if (PLAYER_DF.equals(Vars.selectedPlayerRole))
							Vars.df_players = players;
						else if (PLAYER_MF.equals(Vars.selectedPlayerRole))
							Vars.mf_players = players;
						else if (PLAYER_GK.equals(Vars.selectedPlayerRole))
							Vars.gk_players = players;
					}
				}

			} catch (Exception e) {
				// Fetch errors are only printed; drawPlayersList still runs afterwards with
				// whatever is cached.
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The progress dialog is dismissed on both the success and the exception path, so it
			// cannot stay on screen after a drawing error.
			try {
				drawPlayersList();
				go = 0;
				dialogProgress1.dismiss();

			} catch (Exception e) {
				dialogProgress1.dismiss();
				e.printStackTrace();
			}

		}

		@Override
		protected void onPreExecute() {
			// Runs on the main thread before doInBackground, so the dialog is visible during the
			// fetch.
			context = PlayersListActivity.this;
			dialogProgress1 = new DialogProgress(context);
			dialogProgress1.setTitle(" Please wait...");
			dialogProgress1.setMessage("Loading ! ");
			dialogProgress1.setCanceledOnTouchOutside(false);
			dialogProgress1.show();

		}

	}

	// Method to draw players list

	private void drawPlayersList() {

		PlayerAdapter adapter = null;

		// The adapter is built from the Vars list, not from players. After a load both are the
		// same object, so a row position matches players.get in displayInfo. A role matching none
		// of the four branches leaves the adapter null, which shows an empty list.
		if (Vars.selectedPlayerRole.equals(PLAYER_FW)) {
			_txt_playerType.setText("Select Forward");
			adapter = new PlayerAdapter(Vars.fw_players);
		} else if (Vars.selectedPlayerRole.equals(PLAYER_MF)) {
			_txt_playerType.setText("Select Mid-Fielder");
			adapter = new PlayerAdapter(Vars.mf_players);
		} else if (Vars.selectedPlayerRole.equals(PLAYER_DF)) {
			_txt_playerType.setText("Select Defender");
			adapter = new PlayerAdapter(Vars.df_players);
		} else if (Vars.selectedPlayerRole.equals(PLAYER_GK)) {
			_txt_playerType.setText("Select Goal Keeper");
			adapter = new PlayerAdapter(Vars.gk_players);
		}

		_listView.setAdapter(adapter);

		_listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The row position is used directly as an index into players.
				displayInfo(position);
			}

		});

	}

	// Method is called when a player is clicked from the list

	private void displayInfo(int position) {

		// Also captured by the Select handler below, so the returned extras describe the row that
		// opened this dialog.
		Player player = players.get(position);
		TextView idnt, cont, pri, dat, caps;

		context = PlayersListActivity.this;
		dialogPlayer = new DialogPlayer(context);

		idnt = (TextView) dialogPlayer.findViewById(R.id.ply_tv_identity);
		cont = (TextView) dialogPlayer.findViewById(R.id.ply_tv_country);
		pri = (TextView) dialogPlayer.findViewById(R.id.ply_tv_price);
		dat = (TextView) dialogPlayer.findViewById(R.id.ply_tv_dob);
		caps = (TextView) dialogPlayer.findViewById(R.id.ply_tv_caps);
		idnt.setText(player.getNickName());
		cont.setText(player.getCountry());
		pri.setText(String.valueOf(player.getPlayerValue()));
		dat.setText(player.getDOB());
		caps.setText(String.valueOf(player.getNoOfCaps()));
		photopath = player.getExternalRefId();
		Button closeButton = (Button) dialogPlayer
				.findViewById(R.id.msg_closeButton);
		Button buyButton = (Button) dialogPlayer
				.findViewById(R.id.msg_TradeButton);
		buyButton.setText("Select");
		// Select closes the dialog, puts the player fields into an Intent and ends the activity
		// with RESULT_OK.
		OnClickListener ls = new OnClickListener() {

			@Override
			public void onClick(View v) {
				go = 1;
				dialogPlayer.dismiss();

				long playerId = player.getPlayerId();
				String playerName = player.getNickName();
				String playerExtRef = player.getExternalRefId();
				String playerRole = player.getPlayerRole();
				float playerCost =player.getPlayerValue();
				
				Intent _result=new Intent();
				_result.putExtra("playerId", playerId);
				_result.putExtra("playerName", playerName);
				_result.putExtra("playerExtRef", playerExtRef);
				_result.putExtra("playerRole", playerRole);
				// Stored as a float extra, so the receiver has to read it as a float.
				_result.putExtra("playerCost", playerCost);
				
				// Must come before finish for the caller to receive the data. Leaving through
				// onBackPressed finishes without setting a result, so the caller gets
				// RESULT_CANCELED.
				setResult(RESULT_OK, _result);
				
				PlayersListActivity.this.finish();
			}
		};

		buyButton.setOnClickListener(ls);

		// Close only dismisses the dialog, leaving the list open for another choice.
		OnClickListener negativeLs = new OnClickListener() {

			@Override
			public void onClick(View v) {
				go = 0;
				dialogPlayer.dismiss();
			}
		};
		closeButton.setOnClickListener(negativeLs);
		try {
			// The player's external reference is kept in url before the dialog is shown.
			url = photopath;
			dialogPlayer.show();
			new performBackgroundTask2().execute();
			play_img_player.setMinimumHeight(w + 40);
			play_img_player.setMinimumWidth(w + 40);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private class performBackgroundTask2 extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void[] params) {

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
		}

		@Override
		protected void onPreExecute() {

		}
	}

	private int clickedID;

	private void getplyinfo(final int position) {
		identity = "";
		country = "";
		photopath = "";
		playerID1 = 0;
		balancecount1 = 0;
		if (Vars.selectedPlayerRole.equals(PLAYER_FW)) {
			identity = "Forward";
			playerID1 = Vars.fw_players.get(position).getPlayerId();
			balancecount1 = Vars.fw_players.get(position).getPlayerValue();
			photopath = Vars.fw_players.get(position).getExternalRefId();
		} else if (Vars.selectedPlayerRole.equals(PLAYER_DF)) {
			identity = "Defender";
			playerID1 = Vars.df_players.get(position).getPlayerId();
			balancecount1 = Vars.df_players.get(position).getPlayerValue();
			photopath = Vars.df_players.get(position).getExternalRefId();
		} else if (Vars.selectedPlayerRole.equals(PLAYER_MF)) {
			identity = "Mid-Fielder";

			playerID1 = Vars.mf_players.get(position).getPlayerId();
			balancecount1 = Vars.mf_players.get(position).getPlayerValue();
			photopath = Vars.mf_players.get(position).getExternalRefId();
		} else if (Vars.selectedPlayerRole.equals(PLAYER_GK)) {
			identity = "Goal-Keeper";
			playerID1 = Vars.gk_players.get(position).getPlayerId();
			balancecount1 = Vars.gk_players.get(position).getPlayerValue();
			photopath = Vars.gk_players.get(position).getExternalRefId();
		}
	}

	/**
	 * True means a network is connected, not that the server can be reached.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager)
				getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, which is treated the
		// same as a network that exists but is not connected.
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		} else {
			return false;
		}
	}

	public void createAlert() {
		context = PlayersListActivity.this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle(R.string.err_network_failure_title);
		dialogMsg.setMessage(R.string.err_network_failure_message);

		// The edit text and the No button are hidden, leaving a message with a single OK button
		// that only dismisses it.
		EditText text = (EditText) dialogMsg.findViewById(R.id.editText1);

		Button noButton = (Button) dialogMsg.findViewById(R.id.msg_noButton);

		text.setVisibility(View.GONE);
		noButton.setVisibility(View.GONE);

		Button okButton = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		okButton.setText("Ok");
		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				dialogMsg.dismiss();
			}
		});
		dialogMsg.show();

	}

	// Class extending BaseAdapter

	public class PlayerAdapter extends BaseAdapter {
		/**
		 * Kept by reference; the adapter reads directly from the list it was given.
		 */
		private final List<Player> rows;

		public PlayerAdapter(List<Player> rows) {
			super();
			this.rows = rows;
		}

		@Override
		public int getCount() {
			return rows.size();
		}

		@Override
		public Object getItem(int position) {
			return rows.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Item ids are list positions, so the id passed to onItemClick equals the position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final Player player = rows.get(position);
			// A layout is inflated only when no recycled row is supplied. A recycled row reuses
			// its views, and both texts are overwritten below on every call, so no stale data
			// remains.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.list_layout_players,
						null);
			}
			// Minimum row height of 40 pixels.
			convertView.setMinimumHeight(40);
			TextView tv_bal = (TextView) convertView
					.findViewById(R.id.player_tv_bal);

			tv_bal.setText(String.valueOf(player.getPlayerValue()));

			TextView tv_addPlayer = (TextView) convertView
					.findViewById(R.id.tv_addPlayer);
			// The tag carries the row's Player, so code holding only the view can recover the
			// player.
			tv_addPlayer.setTag(player);
			tv_addPlayer.setText(player.getNickName());
			return convertView;
		}
	}
}
