/*
 * Registration screen that checks the name, email and password fields in order, fills a User from
 * the form and sends it to the web service on a background task. Components binds the views and
 * fills the country spinner, but only when onCreate finds a network; otherwise only a message
 * dialog is shown. A register click sets requestType to 3 before starting the task. The task's
 * onPostExecute reads success and validationError, then opens the login screen with stat 1 or
 * restarts this screen with response -99. Back and Cancel both return to the login screen with
 * stat 0.
 */
package braretra.soccer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.whatsuplabs.selector.core.model.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import braretra.soccer.common.Countries;
import braretra.soccer.common.GameException;
import braretra.soccer.common.Vars;
import braretra.soccer.dialogbox.DialogMsg;
import braretra.soccer.dialogbox.DialogProgress;
import braretra.soccer.services.WebServices;

public class RegisterActivity extends Activity implements View.OnClickListener {

	
	private RadioButton rfemale;
	private RadioButton rmale;
	private Button _register;
	private Button _help;
	private Button _about;
	private Button _cancel;
	private EditText _email;
	private EditText _name;
	private EditText _cpassword;
	private EditText _password;
	private EditText _phone;
	private Spinner _country;
	/**
	 * The date shown by the date picker dialogs; set to today in onCreate and replaced by
	 * mDateSetListener when a date is picked.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * Set to 1 when a register click passes every check.
	 */
	private int selected_date;
	// variables for date picker
	static final int DATE_DIALOG_ID = 1;
	static final int DATE_DIALOG_ID2 = 2;
	private Context context = this;
	
	private DialogMsg dialogMsg = null;
	private DialogProgress dialogProgress;
	/**
	 * Message of a GameException thrown by registerUser, shown as a toast when registration fails;
	 * while null, no toast is shown.
	 */
	private String validationError;
	/**
	 * Set by the background task once registerUser returns without throwing; checked in
	 * onPostExecute.
	 */
	private boolean success = false;
	/**
	 * Shared between the UI thread and the background task: written in onClick and onPostExecute,
	 * read in doInBackground.
	 */
	private int requestType = 0;
	/**
	 * Filled from the form on each register click that passes the checks, then sent by the
	 * background task.
	 */
	private User user = new User();
	
	/**
	 * Binds the form views, sends every button and radio click to onClick, and fills the country
	 * spinner; it needs setContentView to have run first.
	 */
	private void Components(){
		_name = (EditText) findViewById(R.id.edit_register_name);
		_email = (EditText) findViewById(R.id.edit_register_username);
		_password = (EditText) findViewById(R.id.edit_register_password);
		_cpassword = (EditText) findViewById(R.id.edit_register_cpassword);
		_phone=(EditText) findViewById(R.id.edit_register_phone);
		rmale = (RadioButton) findViewById(R.id.rmale);
        rfemale = (RadioButton) findViewById(R.id.rfemale); 
		_register = (Button) findViewById(R.id.btn_register_register);
		_cancel = (Button) findViewById(R.id.btn_register_cancel);
		
		_help = (Button) findViewById(R.id.edit_register_help);
		_about = (Button) findViewById(R.id.edit_register_about);
		_country=(Spinner) findViewById(R.id.edit_register_country);
		
		_help.setOnClickListener(this);
		_about.setOnClickListener(this);
		_register.setOnClickListener(this);
		_cancel.setOnClickListener(this);
		rmale.setOnClickListener(this);
		rfemale.setOnClickListener(this);
		setCountry();
		
	}
	private void updateDisplay() {
	}
	/**
	 * Shows a one-button dialog with the network failure message; its text field and No button are
	 * hidden, and Ok only dismisses it, leaving the activity open.
	 */
	public void createAlert() {
		 context = this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle(R.string.action_settings);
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
			}
		});
		dialogMsg.show();

	}
	/**
	 * Treats any active network as online, without checking that it is connected.
	 */
	public boolean isOnline() {
		final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null;
	}
	
	/**
	 * Ends this screen and opens the login screen with stat 0 and PageID 0; the Cancel button
	 * takes the same path.
	 */
	public void onBackPressed(){
		
		super.onBackPressed();
		finish();
		Intent i= new Intent(RegisterActivity.this,LoginActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("stat", 0);
		bundle.putInt("PageID", 0);
		i.putExtras(bundle);
		startActivity(i);

	
	}
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	/**
	 * The about and rules items open their screens with no animation; any other item goes to the
	 * default handling.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_about:
				Intent about = new Intent(RegisterActivity.this,
									AboutUsActivity.class);
				about.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				about.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(about);
				overridePendingTransition(0, 0);
				break;

			case R.id.action_rule:
				Intent rule = new Intent(RegisterActivity.this,
									HelpActivity.class);
				rule.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				rule.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(rule);
				overridePendingTransition(0, 0);
				break;
	
			default:
				return super.onOptionsItemSelected(item);
		}	
		return true;
	}

	public void onClick(View v) {
		Intent i;
		
		switch (v.getId()) {
	
		case R.id.edit_register_about:
			i = new Intent(RegisterActivity.this, AboutUsActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			overridePendingTransition(0, 0);
			break;
		case R.id.edit_register_help:
			i = new Intent(RegisterActivity.this, HelpActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			overridePendingTransition(0, 0);
			break;
		
	
		// Checks stop at the first failure, so at most one field shows an error per click.
		// Example: a 16-character name fails the first test and the email is never checked.
		case R.id.btn_register_register:
			try {
					//To validate the data entered by the user
				if(_name.getText().toString().trim().length() 		==  0 || _name.getText().toString().trim().length() > 15) {
						
						_name.setError(Html.fromHtml("<font color='#FF0000'>Please enter your name.</font>"));
					} else if (_email.getText().toString().trim().length() 	==  0) {

						_email.setError(Html.fromHtml("<font color='#FF0000'>Please enter your email address in the format someone@example.com</font>"));
					} else {
					
					// The whole trimmed email must match Vars.regEx, since matches() covers the
					// full input.
					Pattern pattern = Pattern.compile(Vars.regEx);
					Matcher mat = pattern.matcher(_email.getText().toString().trim());
					
					if (!mat.matches()) {
						_email.setError(Html.fromHtml("<font color='#FF0000'>Please enter your email address in the format someone@example.com</font>"));
					}
					else 
					if(_cpassword.getText().toString().length() 	==  0){
						_cpassword.setError(Html.fromHtml("<font color='#FF0000'>These passwords don't match. Try again?</font>"));
					}
					else if(!_cpassword.getText().toString().trim().equals(_password.getText().toString().trim())){
						// The confirm field is cleared so the user types it again.
						_cpassword.setText("");
						_cpassword.setError(Html.fromHtml("<font color='#FF0000'>These passwords don't match. Try again?</font>"));
					}
					else if (_email.getText().toString().trim().length() 	==  0) {
						_email.setError(Html.fromHtml("<font color='#FF0000'>This Email-ID is already registerd. Please try another Email-ID.</font>"));
					}
					else{
						// Value 3 marks a register request. The background task only calls the
						// service when requestType is 3, and onPostExecute resets it to 0.
						this.requestType=3;						
		
						//To fetch the CountryCode from HashMap
						String country=_country.getSelectedItem().toString();
						String countryCode=Countries.getCountries().get(country);
						user.setCountryCode(countryCode);
						
					
						user.setDisplayName(_name.getText().toString().trim());
						// Stored without trimming, unlike the name and email.
						user.setPassword(_password.getText().toString());
						user.setPhone(_phone.getText().toString());
						// A blank or whitespace-only phone is sent as null rather than as an empty
						// string.
						if(_phone!=null && _phone.getText()!=null && _phone.getText().toString().trim().equals("")){
							user.setPhone(null);
						}
						user.setUsername(_email.getText().toString().trim());
						
						
						// Male gives gender 0; any other state, including neither radio checked,
						// gives 1.
						if (this.rmale.isChecked())
							user.setGender(0);
				        else
				        	user.setGender(1);
					    // The task runs asynchronously, so the lines below run before registration
					    // finishes.
					    new performBackgroundTask().execute();
			 			selected_date=1;
			 			showDialog(DATE_DIALOG_ID);
						updateDisplay();
					}
					}

			} catch (Exception e) {
				// Any exception while checking fields or building the user is printed, and the
				// click has no further effect.
				System.out.println(e);
			}
			break;
		case R.id.btn_register_cancel:
			onBackPressed(); 
			break;
		}
		
	}

	
	/**
	 * Without a network only the alert is shown: the date is not set and Components is not called.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_register);
		if (!isOnline()) {
			createAlert();
		} else {
			final Calendar c = Calendar.getInstance();
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH);
			mDay = c.get(Calendar.DAY_OF_MONTH);
			Components();
			
		}
	}
	
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		default:
			break;
		}
		return null;
	}

	protected void onPrepareDialog(int id, Dialog dialog) {

		switch (id) {
		case DATE_DIALOG_ID:
			((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
			break;
		case DATE_DIALOG_ID2:
			((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
			break;
		}
		
	}
	 /**
	  * Stores the picked date, so the next onPrepareDialog shows it.
	  */
	 private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplay();
		}
	};

	/**
	 * Runs registration off the UI thread; onPreExecute shows the progress dialog that
	 * onPostExecute later dismisses.
	 */
	private class performBackgroundTask extends AsyncTask<Void, Void, Void> {
		@Override
		
		protected Void doInBackground(Void[] params) {
			
			// For any other requestType the task does nothing apart from showing and dismissing
			// the progress dialog.
			if (requestType == 3) {
				try {
					WebServices.registerUser(user);
					success = true;
				} catch (GameException e) {
					validationError = e.getMessage();
				} catch (Exception e) {
					System.out.println(e);
				}
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				// dialogProgress is set by onPreExecute before this runs.
				if (dialogProgress.isShowing()) {
					dialogProgress.dismiss();
				}
				
				if (requestType == 3) { // register
					// Reset so a later task run does not repeat the request.
					requestType = 0;
					
					if (success) {
						Intent i = new Intent(RegisterActivity.this, LoginActivity.class);
						Bundle bundle = new Bundle();
						// Passes stat 1 to the login screen, where Back and Cancel pass 0.
						bundle.putInt("stat", 1);
						i.putExtras(bundle);
						startActivity(i);
						finish();
					} else {
						if (validationError != null)
							Toast.makeText(RegisterActivity.this, validationError, Toast.LENGTH_LONG).show();
						// On failure this screen is replaced by a new instance carrying response
						// -99.
						finish();
						Intent i = new Intent(RegisterActivity.this, RegisterActivity.class);
						Bundle b = new Bundle();
						b.putInt("response", -99);
						i.putExtras(b);
						startActivity(i);
					}
				}
			} catch (Exception e) {
				System.out.println(e);
			}
		}

		@Override
		protected void onPreExecute() {
			context = RegisterActivity.this;
			dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");
			dialogProgress.setMessage("Loading ! ");
			dialogProgress.setCanceledOnTouchOutside(false);
			dialogProgress.show();
		}
	}
	/**
	 * Lists the country names in alphabetical order and preselects the first one whose code equals
	 * the SIM country ISO, ignoring case.
	 */
	public void setCountry(){
		Map<String,String> countries=Countries.getCountries();
		Set<String> coun=countries.keySet();
		List<String> list=new ArrayList<String>(coun);
		Collections.sort(list);
		
	    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,list);
	    _country.setAdapter(adapter);
		TelephonyManager tp=(TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String code=tp.getSimCountryIso();
	    // i counts up to the match; with no match the loop ends with i equal to list.size().
	    // Example: with 200 names and no match, i is 200, the next check resets it to 0, and the
	    // first name is selected.
	    int i=0;
	    for(String s:list){
	    	if(countries.get(s).equalsIgnoreCase(code))
	    		break;
	    	i++;
	    }
	    
	    if(!(i<list.size()))
	    	i=0;
	    _country.setSelection(i);
	    
	}

}
