/*
 * Offers a replay of the level named in the levelname extra of the starting intent: releasing the
 * replay button finishes this screen and starts that level's activity. Releasing the main-menu
 * button only finishes this screen, which returns to the activity beneath it. The help button
 * opens Help on top without closing this screen. The replay and main-menu buttons are back/trans
 * pairs, and changebutoncolor restores both of their backgrounds.
 */
package mig.getmeout_lite;

import android.app.Activity;
import android.content.Intent;
import android.engine.AddManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class Levelfail extends Activity{
	
	Button helpiconbuton;
	Button replaybuton_back;
	Button replaybuton_trans;
	Button mainmenubuton_back;
	Button mainmenubuton_trans;
	String levelname;
	AddManager addManager;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.levelfail);
		Intent from = getIntent();
		// getExtras is used without a null check, so the starting intent must carry extras. A
		// missing levelname key leaves the field null, and releasing replay would then throw.
		Bundle bundle = from.getExtras();
		 levelname = bundle.getString("levelname");
		 
		 helpiconbuton = (Button)findViewById(R.id.button_helpicon_levelfail);
		 
		 replaybuton_back = (Button)findViewById(R.id.buton_icon_back_levelfail);
		 replaybuton_trans = (Button)findViewById(R.id.buton_replay_transp_levelfail);
		 mainmenubuton_back = (Button)findViewById(R.id.buton_mainmenuback_levelfail);
		 mainmenubuton_trans = (Button)findViewById(R.id.buton_mainmenutrans_levelfail);
		 // onResume, which follows onCreate, calls init on this manager, so it must exist by the
		 // end of onCreate.
		 addManager = new AddManager(Levelfail.this);
		initcontrol();
		
	}
	
public void initcontrol()
{
	helpiconbuton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			Intent i = new Intent(Levelfail.this,Help.class);
			startActivity(i);
		}
	});
	
	
	 // Pressing switches the icon background to iconbackunselected; changebutoncolor sets it back
	 // to iconbackselected on up or cancel.
	 replaybuton_trans.setOnTouchListener(new View.OnTouchListener() {
		 
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				int action = event.getAction();
				switch(action)
				{
				case MotionEvent.ACTION_DOWN:
					replaybuton_back.setBackgroundResource(R.drawable.iconbackunselected);
					break;
				case MotionEvent.ACTION_UP:
					changebutoncolor();
					// The name is matched case-insensitively against one to five; any other name
					// only restores the colors and leaves this screen open.
					if(levelname.equalsIgnoreCase("two"))
					{finish();
					final Intent it = new Intent(Levelfail.this,Leveltwo.class);
				    startActivity(it);
					}
					else if(levelname.equalsIgnoreCase("one"))
					{finish();
					final Intent it = new Intent(Levelfail.this,Levelone.class);
				    startActivity(it);
					}
					else if(levelname.equalsIgnoreCase("three"))
					{finish();
					final Intent it = new Intent(Levelfail.this,Levelthree.class);
				    startActivity(it);
					}
					else if(levelname.equalsIgnoreCase("four"))
					{finish();
					final Intent it = new Intent(Levelfail.this,Levelfour.class);
				    startActivity(it);
					}
					else if(levelname.equalsIgnoreCase("five"))
					{finish();
					final Intent it = new Intent(Levelfail.this,Levelfive.class);
				    startActivity(it);
					}
				break;
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;
				}
				// Returning true keeps the whole gesture in this listener, so the up event reaches
				// it.
				return true;
			}
		});
	 
	 mainmenubuton_trans.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				int action = event.getAction();
				switch(action)
				{
				case MotionEvent.ACTION_DOWN:
					mainmenubuton_back.setBackgroundResource(R.drawable.select);
					break;
				case MotionEvent.ACTION_UP:
					changebutoncolor();
				// No new activity is started, so the activity below this screen in the back stack
				// comes back into view.
				finish();
				
				break;
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;
				}
				return true;
			}
		});
}
 /**
  * Puts both buttons back to their resting backgrounds; it runs on up and on cancel of either
  * button.
  */
 public void changebutoncolor()
 {
	 replaybuton_back.setBackgroundResource(R.drawable.iconbackselected);
	 mainmenubuton_back.setBackgroundResource(R.drawable.unselect);
 }
 
 @Override
 protected void onResume() {
     super.onResume();
     // activityState is static and shared with Level, which sets the same two values in its own
     // lifecycle methods.
     AddManager.activityState = "Resumed";
 	addManager.init(5);

 }
 
 @Override
 protected void onPause() {
     super.onPause();
     AddManager.activityState = "Paused";
 }
 

	/**
	 * Back finishes this screen without replaying, and the key is then still passed on to the
	 * default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        finish();
	    }

	    return super.onKeyDown(keyCode, event);
	}

	
}
