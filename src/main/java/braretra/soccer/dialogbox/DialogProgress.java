/*
 * Untitled dialog on a transparent window showing the dilog_progressbar layout with a title view
 * and a message view; it wires no button, so callers close it through the usual Dialog calls.
 */
package braretra.soccer.dialogbox;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import braretra.soccer.R;

public class DialogProgress extends Dialog implements android.view.View.OnClickListener {
	TextView mMessage = null;
	TextView mTitle = null;
	View v;
	Context mContext;
	

	public DialogProgress(Context context) {
		super(context);
		mContext=context;
		// Requested before setContentView, as window features must be.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dilog_progressbar);
		
	  v = getWindow().getDecorView();
		// Transparent decor so only the layout's own drawing shows.
		v.setBackgroundResource(android.R.color.transparent);
		
		mTitle =  (TextView)findViewById(R.id.msg1_dialogTitle);
		mMessage = (TextView)findViewById(R.id.msg1_dialogMessage);
		
	}

	@Override
	public void onClick(View view) {
		
	}
	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
		super.onWindowAttributesChanged(params);
	}
	
	public void setMessage(int messageId){
		mMessage.setText(mContext.getResources().getString(messageId));
		// Long messages scroll within the view.
		mMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
	}
	public void setMessage(CharSequence text){
		mMessage.setText(text);
		mMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
	}
	public void setTitle(int titleId){
		super.setTitle(titleId);
		// The window title stays hidden, so the layout's title view carries the visible text.
		mTitle.setText(mContext.getResources().getString(titleId));
	}
	public void setTitle(CharSequence title){
		super.setTitle(title);
		mTitle.setText(title);
	}
}
