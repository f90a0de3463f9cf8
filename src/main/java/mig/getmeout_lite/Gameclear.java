/*
 * Shows the gameover layout and, on each resume, marks the shared static AddManager.activityState
 * as "Resumed" and calls init(17), setting "Paused" on pause; Back finishes it.
 */
package mig.getmeout_lite;

import android.app.Activity;
import android.engine.AddManager;
import android.os.Bundle;
import android.view.KeyEvent;

public class Gameclear extends Activity {
	AddManager addManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.gameover);
		addManager=new AddManager(this);
		
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// The state is set before init, so init sees "Resumed".
		AddManager.activityState = "Resumed";
		addManager.init(17);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		AddManager.activityState = "Paused";
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) 
        {
        	finish();
        }
    	return super.onKeyDown(keyCode, event);    	
 	}
}
