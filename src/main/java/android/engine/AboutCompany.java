/*
 * Shows company contact details and social links full screen. A single click listener, shared by
 * four text views and three buttons, picks an action by matching the clicked view's id. The email
 * views open a send chooser addressed to their own text, the web view opens its text as an http
 * page, the feedback view opens FeedBackForm, and each social button opens a fixed page in a
 * viewer. On resume the screen closes itself when either UpdateDialog flag is set, and it then
 * starts the AddManager built in onCreate.
 */
package android.engine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import mig.getmeout_lite.R;

public class AboutCompany extends Activity{

	TextView salesEmail;
	TextView supportEmail;
	TextView webLink;
	TextView feedbackLink;
	Button facebook_btn;
	Button google_btn;
	Button twitter_btn;
	/**
	 * Created in onCreate and used in onResume, so onCreate must have run before onResume touches
	 * it.
	 */
	AddManager addManager;
	EngineIO engineIO;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window calls must come before setContentView, because a window feature cannot be
		// requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);   
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	    setContentView(R.layout.engine_abt_comp);
	    addManager=new AddManager(this);
		salesEmail=(TextView)findViewById(R.id.salesEmail);
		supportEmail=(TextView)findViewById(R.id.supportEmail);
		webLink=(TextView)findViewById(R.id.webAddress);
		feedbackLink=(TextView)findViewById(R.id.feedback);
		facebook_btn=(Button)findViewById(R.id.facebook_btn);
		google_btn=(Button)findViewById(R.id.google_btn);
		twitter_btn=(Button)findViewById(R.id.twitter_btn);
		// underline the feedback link
		feedbackLink.setText(Html.fromHtml("<u>"+"Feedback"+"</u>"));
		salesEmail.setOnClickListener(linkListner);
		supportEmail.setOnClickListener(linkListner);
		webLink.setOnClickListener(linkListner);
		feedbackLink.setOnClickListener(linkListner);
		facebook_btn.setOnClickListener(linkListner);
		google_btn.setOnClickListener(linkListner);
		twitter_btn.setOnClickListener(linkListner);
	}

	/**
	 * Branches compare the clicked view's id with each field in turn, so the address or link used
	 * is whatever text the view shows at click time; a view matching none of them does nothing.
	 */
	View.OnClickListener linkListner =new View.OnClickListener() {
		
		public void onClick(View v) {
			if(v.getId() == salesEmail.getId()){
				sendEmail(salesEmail.getText().toString());
			}else if(v.getId() == supportEmail.getId()){
				sendEmail(supportEmail.getText().toString());
			}else if(v.getId() == webLink.getId()){
				openLink(webLink.getText().toString());
			}else if(v.getId() == feedbackLink.getId()){
				Intent intent = new Intent(AboutCompany.this, FeedBackForm.class);
				startActivity(intent);
			}
			else if(v.getId() == facebook_btn.getId()){
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplecompany"));
				startActivity(i);
			}
			else if(v.getId() == google_btn.getId()){
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/u/0/000000000000000000000"));
				startActivity(i);
			}
			else if(v.getId() == twitter_btn.getId()){
				String uri =  "https://twitter.com/examplecompany";

				Intent intent = new Intent(Intent.ACTION_VIEW);
				                intent.setData(Uri.parse(uri));
				                startActivity(intent);
			}
		}
	};
	@Override
	protected void onPause() {
		super.onPause();
		AddManager.activityState="Paused";
	}
	@Override
	protected void onResume() {
		super.onResume();
		AddManager.activityState="Resumed";
		// finish() does not return early, so the ad setup below still runs while the screen is
		// closing.
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate){
			finish();
		}
		addManager.init(10);// here 10 Abt Cmp
	} 
		
	protected void sendEmail(String emailAddress) {
	    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	    emailIntent.setType("plain/text");
	    // EXTRA_EMAIL takes an array of recipients; here it holds just the one address, and the
	    // subject and body are empty.
	    String[] to =new String[] {emailAddress};
	    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
	    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
	    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
	    Intent emailChooser= Intent.createChooser(emailIntent, "Send mail...");
	    startActivity(emailChooser);
	}
	 protected void openLink(String url) {
		 Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"+url));
		 startActivity(intent);
	 }
}
