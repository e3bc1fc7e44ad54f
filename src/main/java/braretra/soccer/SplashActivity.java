/*
 * Launch screen that checks for a connected network on start. Without one it shows a failure
 * dialog whose Ok closes the activity. With a network it starts a thread that only sleeps, plus a
 * background task that waits welcomeScreenDisplay milliseconds. The task then shows a dialog
 * saying no series is running, and that dialog's Ok also closes the activity. This code opens no
 * other screen.
 */
package braretra.soccer;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import braretra.soccer.dialogbox.DialogMsg;

public class SplashActivity extends Activity {

	protected boolean _active = true;
	protected int _splashTime = 1500;
	private Context context = this;
	private DialogMsg dialogMsg;
	private int loginState = 0;
	/**
	 * Wait in milliseconds, used by both the sleep thread and the background task.
	 */
	private int welcomeScreenDisplay = 2000;

	public void createAlert() {
		context = this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle(R.string.err_network_failure_title);
		dialogMsg.setMessage(R.string.err_network_failure_message);
		final EditText editText = (EditText) dialogMsg
				.findViewById(R.id.editText1);
		final Button noButton = (Button) dialogMsg
				.findViewById(R.id.msg_noButton);
		editText.setVisibility(View.GONE);
		noButton.setVisibility(View.GONE);
		final Button okButton = (Button) dialogMsg
				.findViewById(R.id.msg_OkButton);
		okButton.setText("Ok");
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogMsg.dismiss();
				finish();
			}
		});
		dialogMsg.show();

	}

	public boolean isOnline() {
		final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// Besides the active network existing, this also requires it to be connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);

		if (!isOnline()) {
			createAlert();
		} else {
			// This thread sleeps in 100 ms steps until welcomeScreenDisplay is reached and does
			// nothing else; the dialog timing comes from the background task.
			Thread splashThread = new Thread() {
				@Override
				public void run() {
					try {
						super.run();
						int waited = 0;
						while (waited < welcomeScreenDisplay) {
							sleep(100);
							waited += 100;
						}
					} catch (Exception e) {
						System.out.println("Exc=" + e);
					}

				}
			};
			splashThread.start();
			 new performBackgroundTask().execute();
		}
		
	}
	private class performBackgroundTask extends
	AsyncTask<Void, Void, Void> {
protected void onPreExecute() {
	
	}

protected Void doInBackground(Void[] params) {
int waited = 0;

try {
	// Sleeps 100 ms at a time; with 2000 ms that is 20 steps before onPostExecute runs on the UI
	// thread.
	while (waited < welcomeScreenDisplay) {
		
			Thread.sleep(100);
			waited += 100;
	}

} catch (Exception e) {

	System.out.println("Exc=" + e);


}
return null;
}
@Override
protected void onPostExecute(Void result) {
	try {
		
		
		createNoSeries();	
	
	} catch (Exception e) {
		e.printStackTrace();
	}

}
}
	/**
	 * Reuses the dialogMsg field, replacing any dialog it held; the text field and No button are
	 * hidden.
	 */
	public void createNoSeries(){
		context = this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle("No Series going on!!");
		dialogMsg.setMessage("Kindly wait for the next tournament to begin!!");
		final EditText editText = (EditText) dialogMsg
				.findViewById(R.id.editText1);
		final Button noButton = (Button) dialogMsg
				.findViewById(R.id.msg_noButton);
		editText.setVisibility(View.GONE);
		noButton.setVisibility(View.GONE);
		final Button okButton = (Button) dialogMsg
				.findViewById(R.id.msg_OkButton);
		okButton.setText("Ok");
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogMsg.dismiss();
				finish();
			}
		});
		dialogMsg.show();

	}
}
