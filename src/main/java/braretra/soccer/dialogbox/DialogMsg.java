/*
 * Untitled message dialog on a transparent window with a title view, a scrollable message view and
 * an OK button that dismisses it. The constructor builds the whole layout, so setTitle and
 * setMessage work at any time after it.
 */
package braretra.soccer.dialogbox;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import braretra.soccer.R;

public class DialogMsg extends Dialog implements android.view.View.OnClickListener {
	TextView mMessage = null;
	TextView mTitle = null;
	View v;
	Context mContext;
	Button okButton;
	private LinearLayout lly_getmsg;

	public DialogMsg(Context context) {
		super(context);
		mContext=context;
		// Window features must be requested before setContentView adds content, so this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dilog_getmsg);
		v = getWindow().getDecorView();
		// Clearing the decor background leaves only the layout's own background visible.
		v.setBackgroundResource(android.R.color.transparent);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int screenWidth = metrics.widthPixels;
		lly_getmsg =(LinearLayout)findViewById(R.id.dilog_msg_lly_getmsg);
		// Width is the screen width less 30 pixels, so a 1080-pixel screen gives 1050; height
		// follows the content.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth-30,LinearLayout.LayoutParams.WRAP_CONTENT);
		lly_getmsg.setLayoutParams(layoutParams);
		mTitle = (TextView) findViewById(R.id.msg_dialogTitle);
		mMessage = (TextView) findViewById(R.id.msg_dialogMessage);
		okButton=(Button)findViewById(R.id.msg_OkButton);
		okButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		this.dismiss();
	}
	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
		super.onWindowAttributesChanged(params);
	}
	
	public void setMessage(int messageId){
		mMessage.setText(mContext.getResources().getString(messageId));
		// Lets a message longer than the view scroll inside it.
		mMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
	}
	public void setMessage(CharSequence text){
		mMessage.setText(text);
		mMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
	}
	public void setTitle(int titleId){
		// Sets both the window title, which FEATURE_NO_TITLE hides, and the layout's title view,
		// which is the one shown.
		super.setTitle(titleId);
		mTitle.setText(mContext.getResources().getString(titleId));
	}
	public void setTitle(CharSequence title){
		super.setTitle(title);
		mTitle.setText(title);
	}
}
