/*
 * Shows the app's version name, read through Config from the package info, on a full-screen screen
 * without a title bar. Each resume records the shared activity state and closes the screen while a
 * declined forced update or a chosen install is pending, so the screens unwind one by one.
 */
package android.engine;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import mig.getmeout_lite.R;

/** About product: the game's name, its version and a short description. */
public class AboutProduct extends Activity{

	TextView version;
	AddManager addManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.engine_abt_prod);
		addManager=new AddManager(this);
		version=(TextView)findViewById(R.id.TextView01);
		version.setText("Version "+new Config(this).getVersion());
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
		addManager.init(11);// here 11 Abt Prod
	}
}
