/*
 * Untitled dialog showing the dilog_playerinfo layout. Its click handler and both setMessage
 * overloads do nothing, and setTitle only reaches the window title, which FEATURE_NO_TITLE keeps
 * hidden.
 */
package braretra.soccer.dialogbox;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import braretra.soccer.R;

public class DialogPlayer extends Dialog implements android.view.View.OnClickListener {
	TextView mMessage = null;
	TextView mTitle = null;
	View v;
	Context mContext;
	

	public DialogPlayer(Context context) {
		super(context);
		mContext=context;
		// Must run before setContentView, since window features cannot be requested once content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dilog_playerinfo);
		v = getWindow().getDecorView();
	}

	@Override
	public void onClick(View view) {
		
	}
	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
		super.onWindowAttributesChanged(params);
	}
	
	public void setMessage(int messageId){
	}
	public void setMessage(CharSequence text){
	}
	public void setTitle(int titleId){
		super.setTitle(titleId);
	}
	public void setTitle(CharSequence title){
		super.setTitle(title);
	}
}
