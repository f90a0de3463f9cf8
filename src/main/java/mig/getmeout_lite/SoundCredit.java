/*
 * Credits screen listing the sound effects used and who provided each. It picks one of two layouts
 * by screen height, fills ten text views in title/provider pairs, and on resume closes itself if
 * an update dialog asked the app to exit or install an update.
 */
package mig.getmeout_lite;

import android.app.Activity;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class SoundCredit extends Activity
{
	TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tv14, tv15, tv16, head;
	Typeface face;
	AddManager addManager;
	Display d;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Height is in pixels of the default display; e.g. a 1280-pixel-high screen gets
		// credits_new_note, an 800-pixel one credits_new.
		d = getWindowManager().getDefaultDisplay();
		
		// tall screens get a separate layout
		if (d.getHeight() > 1000)
		{
			System.out.println("<<noteeeeee");
			setContentView(R.layout.credits_new_note);
			
		}
		else
		{
			System.out.println("<<noteeeeeemmmmmmmmmmmmmmmmmmmmm");
			setContentView(R.layout.credits_new);
		}
		
		addManager = new AddManager(this);

		head = (TextView) findViewById(R.id.TextView02);
		// tv1 to tv10 must exist in whichever layout was chosen, or the setText calls below throw
		// a NullPointerException.
		tv1 = (TextView) findViewById(R.id.textView11);
		tv2 = (TextView) findViewById(R.id.textView12);
		tv3 = (TextView) findViewById(R.id.textView13);
		tv4 = (TextView) findViewById(R.id.textView14);
		tv5 = (TextView) findViewById(R.id.textView15);
		tv6 = (TextView) findViewById(R.id.textView16);
		tv7 = (TextView) findViewById(R.id.TextView17);
		tv8 = (TextView) findViewById(R.id.TextView18);
		tv9 = (TextView) findViewById(R.id.TextView19);
		tv10 = (TextView) findViewById(R.id.TextView20);
		
		// Odd-numbered views hold the sound title, even-numbered ones the provider, with a
		// trailing newline spacing the entries.
		tv1.setText("1:Wall Rotate (Concrete blocks moving1.wav)");
		tv2.setText("Provided by: SoundAuthorOne.\n");
		tv3.setText("2:Ocean Sound (Oceanwavescrushing.wav)");
		tv4.setText("Provided by: SoundAuthorTwo.\n");
		tv5.setText("3:Level Complete (level_complete.wav)");
		tv6.setText("Provided by: SoundAuthorThree.\n");
		tv7.setText("4:Sinking and Splash Sound(SplashSound.wav)");
		tv8.setText("Provided by: SoundAuthorFour.\n");
		tv9.setText("5:Click (Button Click)");
		tv10.setText("Provided by: SoundAuthorFive.\n");
		
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		AddManager.activityState = "Resumed";
		// The static UpdateDialog flags let this screen close itself when it comes back to the
		// front after an exit or install-update choice; addManager.init still runs then, because
		// finish() only schedules the close.
		if (UpdateDialog.exitApp || UpdateDialog.installUpdate)
		{
			finish();
		}
		
		addManager.init(19);
		
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		AddManager.activityState = "Paused";
		
	}

}
