/*
 * onCreate binds the three fields and sends both button presses to onClick. A press of change runs
 * the checks in order and, once all pass, fills the one User held by the activity with the
 * signed-in id and the trimmed new password, then starts performBackgroundTask. That task shows a
 * progress dialog on the UI thread, calls WebServices.updatePwd off it and records the outcome in
 * the success field. onPostExecute reads that field to choose between finishing the screen and
 * showing a retry toast.
 */
package braretra.soccer;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.whatsuplabs.selector.core.model.User;

import braretra.soccer.common.Vars;
import braretra.soccer.dialogbox.DialogProgress;
import braretra.soccer.services.WebServices;

/**
 * Change-password screen: the old password must be the one signed in with, and the confirm field
 * must equal the new password. Then the user's id and new password go to WebServices on a
 * background task.
 */
public class ChangePwdActivity extends Activity implements View.OnClickListener {

	private EditText _oldpass;
	private EditText _newpass;
	private EditText _cpassword;
	private Button _change;
	private Button _cancel;
	/**
	 * Reassigned in onPreExecute; both values are this activity, used as the progress dialog's
	 * context.
	 */
	private Context context = this;
	private DialogProgress dialogProgress;
	/**
	 * Starts false and is set true only when updatePwd returns without throwing; an exception
	 * leaves it false.
	 */
	private boolean success = false;
	/**
	 * One User is reused for every attempt; its id and password are overwritten just before each
	 * task starts.
	 */
	private User user = new User();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_changepwd);
		_oldpass = (EditText) findViewById(R.id.edit_changepwd_oldpass);
		_newpass = (EditText) findViewById(R.id.edit_changepwd_newpass);
		_cpassword = (EditText) findViewById(R.id.edit_changepwd_cpass);
		_change = (Button) findViewById(R.id.btn_changepwd_change);
		_cancel = (Button) findViewById(R.id.btn_changepwd_cancel);
		_change.setOnClickListener(this);
		_cancel.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// Checks run in order, and the first failure sets an error on its field and stops.
		case R.id.btn_changepwd_change:
			// Vars.oldpass holds the password of the current sign-in; if it is null, equals fails
			// and the old-password error shows.
			if (!_oldpass.getText().toString().trim().equals(Vars.oldpass)) {
				_oldpass.setError(Html.fromHtml("<font color='#FF0000'>This is not your current password.</font>"));
			} else if (_cpassword.getText().toString().length() == 0) {
				_cpassword.setError(Html.fromHtml("<font color='#FF0000'>These passwords don't match. Try again?</font>"));
			} else if (!_cpassword.getText().toString().trim().equals(_newpass.getText().toString().trim())) {
				// Clearing the confirm field makes the user retype it; the new-password field
				// keeps its text.
				_cpassword.setText("");
				_cpassword.setError(Html.fromHtml("<font color='#FF0000'>These passwords don't match. Try again?</font>"));
			} else {
				user.setUserId(Vars.getUserid());
				user.setPassword(_newpass.getText().toString().trim());
				// A new task instance is made per press because an AsyncTask can be executed only
				// once.
				new performBackgroundTask().execute();
			}
			break;
		case R.id.btn_changepwd_cancel:
			finish();
			break;
		}
	}

	private class performBackgroundTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void[] params) {
			try {
				WebServices.updatePwd(user);
				success = true;
			} catch (Exception e) {
				// On any failure success stays false, so onPostExecute shows the retry toast and
				// the screen stays open.
				System.out.println(e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// onPreExecute always creates and shows the dialog before this runs, so dialogProgress
			// is set here.
			if (dialogProgress.isShowing()) {
				dialogProgress.dismiss();
			}
			if (success) {
				// later checks compare with the new password
				Vars.oldpass = user.getPassword();
				Toast.makeText(ChangePwdActivity.this, "Password changed successfully.", Toast.LENGTH_LONG).show();
				finish();
			} else {
				Toast.makeText(ChangePwdActivity.this, "Please try changing password again.", Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onPreExecute() {
			context = ChangePwdActivity.this;
			dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");
			dialogProgress.setMessage("Loading ! ");
			dialogProgress.setCanceledOnTouchOutside(false);
			dialogProgress.show();
		}
	}
}
