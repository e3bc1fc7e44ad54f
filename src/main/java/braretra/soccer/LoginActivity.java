/*
 * Sign-in screen: it checks the entered email against Vars.regEx and then verifies the credentials
 * through WebServices.validateUser on a background AsyncTask. On success it opens
 * ManageTeamActivity; on failure it restarts itself with stat 2, so the new instance's onCreate
 * shows a failure dialog. A forgot-password dialog collects an email and sends it through
 * WebServices.forgotPwd on a second task. The tasks share the response, temp_str and email_id
 * fields with the UI thread, and most dialogs are held in the single dialogMsg field, so building
 * a new dialog replaces the one the listeners dismiss.
 */
package braretra.soccer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.whatsuplabs.selector.core.model.User;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import braretra.soccer.common.GameException;
import braretra.soccer.common.Vars;
import braretra.soccer.dialogbox.DialogMsg;
import braretra.soccer.dialogbox.DialogProgress;
import braretra.soccer.services.WebServices;

public class LoginActivity extends Activity implements OnClickListener {

	private Button _register, _signin, _forgotpwd, _cancel, _help, _about;
	private EditText _username, _password;
	private CheckBox _rememberme;
	private Context context = this;
	private DialogProgress dialogProgress;
	private DialogProgress forgotProgress;
	private DialogMsg dialogMsg;
	private DialogMsg dialogSent;
	/**
	 * Address taken from the forgot-password dialog; it is written on the UI thread before
	 * performForgotPassword starts and read in its doInBackground.
	 */
	private String email_id = "";
	/**
	 * Result of the last validateUser call; it is also false when the call throws, so any error
	 * takes the failure path.
	 */
	private boolean response = false;
	/**
	 * Outcome flag for the forgot-password request: it is reset to empty before each send and set
	 * to "false" when forgotPwd throws, and any other value counts as success.
	 */
	private String temp_str = "";
	/**
	 * PageID from the launching intent, passed back unchanged when a failed login restarts this
	 * screen.
	 */
	private int pageid;

	/**
	 * Binds the layout widgets and routes every button click to onClick in this activity; it must
	 * run after setContentView, or findViewById returns null.
	 */
	private void Components() {
		_username = (EditText) findViewById(R.id.edit_login_username);
		_password = (EditText) findViewById(R.id.edit_login_password);
		_register = (Button) findViewById(R.id.btn_login_register);
		_signin = (Button) findViewById(R.id.btn_login_signin);
		_forgotpwd = (Button) findViewById(R.id.btn_login_forgotpwd);
		_cancel = (Button) findViewById(R.id.btn_login_cancel);
		_help = (Button) findViewById(R.id.login_bt_help);
		_about = (Button) findViewById(R.id.login_bt_about);
		_rememberme = (CheckBox) findViewById(R.id.chk_remember);
		
		_register.setOnClickListener(this);
		_signin.setOnClickListener(this);
		_forgotpwd.setOnClickListener(this);
		_cancel.setOnClickListener(this);
		_help.setOnClickListener(this);
		_about.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent about_help;

		// Menu entries open the same Help and About screens as the on-screen buttons, with no
		// transition animation; other ids fall through to the default handling.
		switch (item.getItemId()) {
		case R.id.action_rule:
			about_help = new Intent(this, HelpActivity.class);
			about_help.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			about_help.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(about_help);
			overridePendingTransition(0, 0);
			return true;
		case R.id.action_about:
			about_help = new Intent(this, AboutUsActivity.class);
			about_help.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			about_help.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(about_help);
			overridePendingTransition(0, 0);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Builds a fresh forgot-password dialog on every call; it is called again after an invalid
	 * email or a failed send, so the user always gets a new dialog.
	 */
	private void alertbox() {

		context = this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle("  Forgot Password? ");
		dialogMsg
				.setMessage("This will send you password on your registerd e-mail ID.\nDo you want to proceed?");
		final EditText editText = (EditText) dialogMsg
				.findViewById(R.id.editText1);
		editText.setHint("Please Enter E-mail ID");
		Button noButton = (Button) dialogMsg.findViewById(R.id.msg_noButton);
		noButton.setText("Cancel");
		Button yesButton = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		yesButton.setText("Send");

		yesButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Pattern p = Pattern.compile(Vars.regEx);
				Matcher m = p.matcher(editText.getText().toString().trim());
				// Only an address matching Vars.regEx is sent; otherwise a toast shows and the
				// dialog is dismissed and rebuilt.
				if (m.matches()) {

					// Clearing temp_str drops a "false" left by an earlier failed send, which
					// would otherwise make this attempt look failed as well.
					temp_str = "";
					email_id = editText.getText().toString().trim();
					
					// The dialog stays open during the request; onPostExecute dismisses it.
					sendpass();
				} else {
					Toast.makeText(getApplicationContext(),
							"Please enter valid Email-ID", Toast.LENGTH_LONG)
							.show();
					dialogMsg.dismiss();
					alertbox();
				}
			}

			private void sendpass() {
				new performForgotPassword().execute();
			}
		});
		noButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialogMsg.dismiss();
			}
		});
		dialogMsg.show();
	}

	/**
	 * Network-failure notice with only an Ok button; onCreate shows it instead of the rest of its
	 * setup when isOnline is false.
	 */
	public void createAlert() {
		context = this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle(R.string.err_network_failure_title);
		dialogMsg.setMessage(R.string.err_network_failure_message);
		EditText editText = (EditText) dialogMsg.findViewById(R.id.editText1);
		Button noButton = (Button) dialogMsg.findViewById(R.id.msg_noButton);
		editText.setVisibility(View.GONE);
		noButton.setVisibility(View.GONE);

		Button okButton = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		okButton.setText("Ok");
		okButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialogMsg.dismiss();
			}
		});
		dialogMsg.show();
	}

	/**
	 * The device counts as online only when an active network reports connected;
	 * getActiveNetworkInfo gives null when no network is active.
	 */
	public boolean isOnline() {
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected())
			return true;
		return false;
	}

	/**
	 * Asks for confirmation before closing; the Cancel button reuses this same dialog.
	 */
	public void onBackPressed() {
		context = this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle("Message!");
		dialogMsg.setMessage("Are you sure you want to exit?");
		EditText editText = (EditText) dialogMsg.findViewById(R.id.editText1);
		editText.setVisibility(View.GONE);
		Button okButton = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		okButton.setText("Yes");
		Button noButton = (Button) dialogMsg.findViewById(R.id.msg_noButton);
		noButton.setText("No");
		okButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
				dialogMsg.dismiss();
			}
		});
		noButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialogMsg.dismiss();
			}
		});
		dialogMsg.show();
	}

	/**
	 * Single click handler for every button bound in Components, dispatched on the view id.
	 */
	public void onClick(View v) {
		Intent i;
		switch (v.getId()) {
		case R.id.btn_login_register:
			// This screen finishes before RegisterActivity starts, so Back from registration does
			// not return here.
			finish();
			i = new Intent(this, RegisterActivity.class);
			Bundle extras = new Bundle();
			extras.putInt("response", 0);
			i.putExtras(extras);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			overridePendingTransition(0, 0);
			break;
		case R.id.btn_login_signin:
			
			// An empty field gets the error here, but the regex check below still runs and sets
			// the same error when the text does not match.
			if ( _username.getText().toString().trim().length()==0)
			{
				_username.setError(Html.fromHtml("<font color='#FF0000'>Please enter your email address in the format someone@example.com.</font>"));
			}
			Pattern pp = Pattern.compile(Vars.regEx);
			Matcher mm = pp.matcher(_username.getText().toString().trim());
			if (mm.matches()) {
				// The trimmed password is kept in Vars.oldpass before the login task starts.
				Vars.oldpass = _password.getText().toString().trim();
				// The task reads the credentials from the fields again; nothing is captured here.
				new performBackgroundTask().execute();
			} else {
				_username.setError(Html.fromHtml("<font color='#FF0000'>Please enter your email address in the format someone@example.com.</font>"));
			}
			break;
		case R.id.btn_login_cancel:
			onBackPressed();
			break;
		case R.id.btn_login_forgotpwd:
			alertbox();
			break;
		case R.id.login_bt_about:
			i = new Intent(this, AboutUsActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			overridePendingTransition(0, 0);
			break;
		case R.id.login_bt_help:
			i = new Intent(this, HelpActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			overridePendingTransition(0, 0);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		Components();
		Vars.adsshow = 0;
		// When offline, only the network alert shows, and the stat dialogs and saved-credential
		// prefill below are skipped.
		if (!isOnline()) {
			try {
				createAlert();
			} catch (Exception e) {
				e.getMessage();
			}
		} else {
			// Check if any extras !
			Intent getData = getIntent();
			Bundle extras = getData.getExtras();
			// stat picks a message left by the previous screen: 1 after registration, 2 after a
			// failed login sent by performBackgroundTask; any other value, including a missing key
			// read as 0, shows nothing.
			int stat = extras.getInt("stat");
			pageid = extras.getInt("PageID");

			switch (stat) {
			case 1: // Registration
				context = this;
				dialogMsg = new DialogMsg(context);
				dialogMsg.setTitle("  Congratulations !  ");
				dialogMsg
						.setMessage("Thank you for registering with Soccer Selector.");
				EditText editText = (EditText) dialogMsg
						.findViewById(R.id.editText1);

				Button noButton = (Button) dialogMsg
						.findViewById(R.id.msg_noButton);
				noButton.setVisibility(View.GONE);
				editText.setVisibility(View.GONE);

				Button okButton = (Button) dialogMsg
						.findViewById(R.id.msg_OkButton);
				okButton.setText("Ok");
				okButton.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialogMsg.dismiss();
					}
				});
				dialogMsg.show();
				break;
			case 2: // Login Fail
				context = this;
				dialogMsg = new DialogMsg(context);
				dialogMsg.setTitle("  Sign In Failed !  ");
				dialogMsg
						.setMessage("The username or password you entered is incorrect.\nPlease try again.");
				EditText editText1 = (EditText) dialogMsg
						.findViewById(R.id.editText1);

				Button noButton1 = (Button) dialogMsg
						.findViewById(R.id.msg_noButton);
				noButton1.setVisibility(View.GONE);
				editText1.setVisibility(View.GONE);

				Button okButton1 = (Button) dialogMsg
						.findViewById(R.id.msg_OkButton);
				okButton1.setText("Ok");
				okButton1.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialogMsg.dismiss();
					}
				});
				dialogMsg.show();
				break;
			}
			// Saved values fill the fields and tick remember-me; the shown code only ever removes
			// the password key and never writes it.
			String username = PreferenceManager.getDefaultSharedPreferences(
					this).getString("userName", null);
			String password = PreferenceManager.getDefaultSharedPreferences(
					this).getString("password", null);
			if(username!= null)
			{
				_username.setText(username);
				_rememberme.setChecked(true);
			}
			if(password != null)
			{
				_password.setText(password);
				_rememberme.setChecked(true);
			}

		}
	}

	/**
	 * Sends the forgot-password request off the UI thread; failure is reported only through
	 * temp_str, because the result type is Void.
	 */
	private class performForgotPassword extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void[] params) {
			try {
				WebServices.forgotPwd(email_id);
			} catch (GameException sgex) {
				System.out.println(sgex.getMessage());
				temp_str = "false";
			} catch (Exception e) {
				e.printStackTrace();
				temp_str = "false";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				// forgotProgress was created in onPreExecute, which always runs before this.
				if (forgotProgress.isShowing()) {
					forgotProgress.dismiss();
				}
				// the server's answer decides which dialog shows
				if (!temp_str.equals("false")) {
					context = LoginActivity.this;
					dialogSent = new DialogMsg(context);
					dialogSent.setTitle(" Password send !  ");
					dialogSent
							.setMessage("Password has been sent succesfully.\nKindly check your registerd E-mail ID to retrieve password.\nThank you.");

					EditText editText = (EditText) dialogSent
							.findViewById(R.id.editText1);

					Button noButton = (Button) dialogSent
							.findViewById(R.id.msg_noButton);
					noButton.setVisibility(View.GONE);
					editText.setVisibility(View.GONE);

					Button okButton = (Button) dialogSent
							.findViewById(R.id.msg_OkButton);
					okButton.setText("Click to Continue");
					okButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {

							dialogSent.dismiss();
						}
					});

					// This dismisses whatever dialog dialogMsg holds at this moment, normally the
					// forgot-password dialog still open from alertbox.
					dialogMsg.dismiss();
					dialogSent.show();
				} else {
					// Any failure, whether from the network or the server, is shown as an invalid
					// email, and the dialog is reopened.
					Toast.makeText(getApplicationContext(),
							"Please enter valid Email-ID",
							Toast.LENGTH_LONG).show();
					dialogMsg.dismiss();
					alertbox();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected void onPreExecute() {
			context = LoginActivity.this;
			forgotProgress = new DialogProgress(context);
			forgotProgress.setTitle(" Please wait...");
			forgotProgress.setMessage("Loading ! ");
			forgotProgress.setCanceledOnTouchOutside(false);
			forgotProgress.show();

		}
	}

	/**
	 * Login check: it builds a User from the trimmed fields, calls WebServices.validateUser in the
	 * background and routes on the result.
	 */
	private class performBackgroundTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void[] params) {
			try {
				User user = new User();
				user.setUsername(_username.getText().toString().trim());
				user.setPassword(_password.getText().toString().trim());
				response = WebServices.validateUser(user);
			} catch (Exception g) {
				response = false;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			try {
				if (dialogProgress.isShowing()) {
					dialogProgress.dismiss();
				}
				if (response) {
					// Only userName is saved when remember-me is ticked; an unticked box leaves
					// previously saved values in place.
					if(_rememberme.isChecked())
					{
						SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
						Editor editor = sp.edit();
						editor.putString("userName", _username.getText().toString().trim());
						// the password is not kept in plain text
						editor.remove("password");
						editor.commit();
					}
					// Example: a successful login finishes this screen and opens
					// ManageTeamActivity with stat 2 and PageID 1, while a failure restarts
					// LoginActivity with stat 2 and the original pageid, so the new instance shows
					// the Sign In Failed dialog.
					finish();	
					Intent OpenGamePage = new Intent(LoginActivity.this,
							ManageTeamActivity.class);
					Bundle extras = new Bundle();
					extras.putInt("stat", 2);
					extras.putInt("PageID", 1);
					OpenGamePage.putExtras(extras);
					OpenGamePage.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					OpenGamePage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(OpenGamePage);
					overridePendingTransition(0, 0);
				} else {
					finish();
					Intent OpenGamePage1 = new Intent(LoginActivity.this,
							LoginActivity.class);
					Bundle extras = new Bundle();
					extras.putInt("stat", 2);
					extras.putInt("PageID", pageid);
					OpenGamePage1.putExtras(extras);
					OpenGamePage1.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					OpenGamePage1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(OpenGamePage1);
					overridePendingTransition(0, 0);
				}
			} catch (Exception e) {
				// On any exception while routing, the progress dialog is dismissed and the user
				// stays on this screen.
				dialogProgress.dismiss();
				e.printStackTrace();
			}

		}

		@Override
		protected void onPreExecute() {
			// Touches outside the progress dialog do not cancel it; it stays open until
			// onPostExecute.
			context = LoginActivity.this;
			dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");
			dialogProgress.setMessage("Loading ! ");
			dialogProgress.setCanceledOnTouchOutside(false);
			dialogProgress.show();
		}
	}
}
