/*
 * Lets the user write feedback and, once both the trimmed address and the text are filled in,
 * hands a mail for the support address to a chooser and closes; Cancel just closes. Pausing and
 * resuming update the shared activity state like the other engine screens, and a resume while an
 * update exit or install is pending closes the form.
 */
package android.engine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import mig.getmeout_lite.R;

/** Feedback: the user's address and text go to the support address as a mail. */
public class FeedBackForm extends Activity{

	EditText email;
	EditText feedback;
	Button submit;
	Button cancel;
	AddManager addManager;
	EngineIO engineIO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.engine_feedback_dialog);
		addManager=new AddManager(this);
		engineIO=new EngineIO(this);
		email=(EditText)findViewById(R.id.EditText_feedback_email);
		feedback=(EditText)findViewById(R.id.EditText_feedback_text);
		submit=(Button)findViewById(R.id.Button_submit_feedback);
		cancel=(Button)findViewById(R.id.Button_cancel_feedback);
		submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Both fields are trimmed, so input of only spaces counts as empty and gets the
				// prompt instead of a mail.
				String from=email.getText().toString().trim();
				String text=feedback.getText().toString().trim();
				if(from.length()==0 || text.length()==0){
					engineIO.showPrompt(FeedBackForm.this,"Please enter your e-mail address and your feedback.");
				}else{
					sendFeedback(from,text);
					// The form closes right after the chooser is started; the chooser and the mail
					// app carry on without it.
					finish();
				}
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	protected void sendFeedback(String from, String text) {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		// The mail type keeps the chooser to apps that send mail.
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {getString(R.string.support_email)});
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback on "+getString(R.string.app_name));
		// The sender's address goes into the body after a blank line, since the recipient list
		// holds only the support address.
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text+"\n\nFrom: "+from);
		startActivity(Intent.createChooser(emailIntent, "Send feedback..."));
	}

	@Override
	protected void onPause() {
		super.onPause();
		AddManager.activityState="Paused";
	}
	@Override
	protected void onResume() {
		super.onResume();
		AddManager.activityState="Resumed";
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate){
			finish();
		}
		addManager.init(13);// here 13 Feedback
	}
}
