/*
 * Shows the level-select screen: it reads whether levels two to five are unlocked from four files
 * through Option, then enables or locks the matching buttons. Releasing an enabled level button
 * finishes this screen and starts that level's activity. onCreate must fill the four unlock
 * strings before initializebutons runs, because that method and the reset dialog call
 * equalsIgnoreCase on them. Each level pairs a back button, whose background shows the highlight,
 * with a trans button that takes the touches, and changebutoncolor clears every highlight. A reset
 * dialog writes OFF to all four files and reapplies the locks in place.
 */
package mig.getmeout_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.engine.AddManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

public class Level extends Activity{
	
	FrameLayout one_frame;
	LinearLayout one;
	LinearLayout two;
	LinearLayout three;
	LinearLayout four;
	LinearLayout five;
	/**
	 * Buttons with the same prefix belong together: the trans button receives the touch, and the
	 * back button of that level has its background swapped between backselected and
	 * backunselected.
	 */
	Button one_back;
	Button two_back;
	Button three_back;
	Button four_back;
	Button five_back;
	Button one_trans;
	Button two_trans;
	Button three_trans;
	Button four_trans;
	Button five_trans;
	
	/**
	 * Lock views exist only for levels two to five; level one has none, and its trans button is
	 * never disabled.
	 */
	Button two_lock;
	Button three_lock;
	Button four_lock;
	Button five_lock;
	
	Button resetscorebuton;
	
	AlertDialog alert;
	Option option;
	/**
	 * Raw contents of two.txt to five.txt. A level counts as unlocked only when its text equals ON
	 * ignoring case; any other text locks it.
	 */
	String unlock_two;
	String unlock_three;
	String unlock_four;
	String unlock_five;
	
	AddManager addManager;
	
@Override
protected void onCreate(Bundle savedInstanceState)
{
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	setContentView(R.layout.level);
	addManager = new AddManager(Level.this);
	option = new Option();
	// These reads must come before initializebutons, which calls equalsIgnoreCase on all four
	// values and would throw a NullPointerException if one were null.
	unlock_two = option.readlevelfile(Level.this, "two.txt");
	unlock_three = option.readlevelfile(Level.this, "three.txt");
	unlock_four = option.readlevelfile(Level.this, "four.txt");
	unlock_five = option.readlevelfile(Level.this, "five.txt");
	initializebutons();
}

@Override
protected void onResume() {
    super.onResume();
    // activityState is a static field, so it is one value shared across activities; Levelfail
    // writes it the same way in its own onResume and onPause.
    AddManager.activityState = "Resumed";
	addManager.init(9);

}

@Override
protected void onPause() {
    super.onPause();
    AddManager.activityState = "Paused";
}
	
	
/**
 * Back finishes this screen, and the key is then still passed on to the default handling.
 */
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
        finish();
    }

    return super.onKeyDown(keyCode, event);
}


public void showresetscoredialog()
{
	 // The dialog is not cancelable, so it closes only through Yes or No.
	 AlertDialog.Builder builder = new AlertDialog.Builder(Level.this);
     builder.setTitle("Get Me Out");
     builder.setCancelable(false);
     builder.setIcon(R.drawable.app_icon);
     builder.setMessage("Do you want to reset the levels?");

     builder.setPositiveButton("Yes",
             new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog,
                                          int which) {
                    	  Toast.makeText(Level.this, "Reset Successfully", Toast.LENGTH_SHORT).show();
                    	 
                    	 // All four unlockable levels are locked by writing OFF; level one has no
                    	 // file and stays open.
                    	 option.writefile(Level.this, "two.txt","OFF");
                    	 option.writefile(Level.this, "three.txt","OFF");
                    	 option.writefile(Level.this, "four.txt","OFF");
                    	 option.writefile(Level.this, "five.txt","OFF");
                    	 
             			// The state is read back from the files rather than set to OFF directly,
             			// so the buttons show what was actually stored.
             			unlock_two = option.readlevelfile(Level.this, "two.txt");
             			unlock_three = option.readlevelfile(Level.this, "three.txt");
             			unlock_four = option.readlevelfile(Level.this, "four.txt");
             			unlock_five = option.readlevelfile(Level.this, "five.txt");
             			
             			// Same enable and lock rule as in initializebutons, applied in place so
             			// the screen updates without restarting the activity.
             			if(unlock_two.equalsIgnoreCase("ON"))
                   	 {
                   		 
                   		 
                   		 two_trans.setEnabled(true);
                   		 two_lock.setVisibility(View.GONE);
                   	 }
                   	 else
                   	 {
                   		 two_trans.setEnabled(false);
                   		 two_lock.setVisibility(View.VISIBLE);
                   	 }
                   	 
                   	 if(unlock_three.equalsIgnoreCase("ON"))
                   	 {
                   		 
                   		three_trans.setEnabled(true);
                  		three_lock.setVisibility(View.GONE);
                   	 }
                   	 else
                   	 {
                   		three_trans.setEnabled(false);
                  		three_lock.setVisibility(View.VISIBLE);
                   	 }
                   	 if(unlock_four.equalsIgnoreCase("ON"))
                   	 {
                   		 
                   		four_trans.setEnabled(true);
                  		four_lock.setVisibility(View.GONE);
                   	 }
                   	 else
                   	 {
                   		four_trans.setEnabled(false);
                  		four_lock.setVisibility(View.VISIBLE);
                   	 }
                   	 if(unlock_five.equalsIgnoreCase("ON"))
                   	 {
                   		 
                   		five_trans.setEnabled(true);
                  		five_lock.setVisibility(View.GONE);
                   	 }
                   	 else
                   	 {
                   		 five_trans.setEnabled(false);
                  		five_lock.setVisibility(View.VISIBLE);
                   	 }
                     
                     
                     // The reset button is hidden whatever was read back. Its click listener, set in
                     // initializebutons, then ignores clicks until the screen is rebuilt.
                     resetscorebuton.setVisibility(View.GONE);
                      }
				 });
     builder.setNegativeButton("No",
             new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog,
                                          int which) {
                    	  // alert is assigned from builder.create before show, so it is set by the
                    	  // time No can be pressed.
                    	  alert.dismiss();
                      }
                  });
     alert = builder.create();
     alert.show();
}


/**
 * Looks up every view and wires the listeners. It must run after setContentView and after the four
 * unlock strings are read.
 */
public void initializebutons()
{
	resetscorebuton = (Button)findViewById(R.id.buton_reset);
	// The reset button shows when at least one of levels two to five is unlocked. For example, two
	// ON and the rest OFF shows it, while all four OFF hides it.
	if(unlock_two.equalsIgnoreCase("ON")||unlock_three.equalsIgnoreCase("ON")||unlock_five.equalsIgnoreCase("ON")||unlock_four.equalsIgnoreCase("ON"))
	{
		resetscorebuton.setVisibility(View.VISIBLE);
	}
	else
	{
		resetscorebuton.setVisibility(View.GONE);
	}
	one_frame = (FrameLayout)findViewById(R.id.framelayout_one);
	one_back = (Button)findViewById(R.id.buton_one_back);
	two_back = (Button)findViewById(R.id.Button_two_back);
	three_back = (Button)findViewById(R.id.buton_three_back);
	four_back = (Button)findViewById(R.id.buton_four_back);
	five_back = (Button)findViewById(R.id.buton_five_back);
	
	one_trans = (Button)findViewById(R.id.buton_one_transp);
	two_trans = (Button)findViewById(R.id.buton_two_transp);
	three_trans = (Button)findViewById(R.id.buton_three_transp);
	four_trans = (Button)findViewById(R.id.buton_four_transp);
	five_trans = (Button)findViewById(R.id.buton_five_transp);
	 
	two_lock = (Button)findViewById(R.id.buton_two_lock);
	three_lock = (Button)findViewById(R.id.buton_three_lock);
	four_lock = (Button)findViewById(R.id.buton_four_lock);
	five_lock = (Button)findViewById(R.id.buton_five_lock);
	
	resetscorebuton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			if(resetscorebuton.getVisibility()==View.VISIBLE)
				showresetscoredialog();
			
		}
	});
	
	
	 // Android calls an OnTouchListener only while the view is enabled, so a disabled trans button
	 // never reaches the listeners below; the lock view is the visible sign of that.
	 if(unlock_two.equalsIgnoreCase("ON"))
	 {
		 two_trans.setEnabled(true);
		 two_lock.setVisibility(View.GONE);
		 
	 }
	 else
	 {
		 two_trans.setEnabled(false);
		 two_lock.setVisibility(View.VISIBLE);
		 
	 }
	 
	 if(unlock_three.equalsIgnoreCase("ON"))
	 {
		 three_trans.setEnabled(true);
		three_lock.setVisibility(View.GONE);
	 }
	 else
	 {
		 three_trans.setEnabled(false);
		 three_lock.setVisibility(View.VISIBLE);
	 }
	 if(unlock_four.equalsIgnoreCase("ON"))
	 {
		 four_trans.setEnabled(true);
		 four_lock.setVisibility(View.GONE);
	 }
	 else
	 {
		 four_trans.setEnabled(false);
		 four_lock.setVisibility(View.VISIBLE);
	 }
	 if(unlock_five.equalsIgnoreCase("ON"))
	 {
		 five_trans.setEnabled(true);
		 five_lock.setVisibility(View.GONE);
	 }
	 else
	 {
		 five_trans.setEnabled(false);
		 five_lock.setVisibility(View.VISIBLE);
	 }
	 
	 
	 // On down, all highlights are cleared before level one is highlighted. On up, the highlights
	 // are cleared, this screen finishes and Levelone starts, so Back from the level does not come
	 // back here.
	 one_trans.setOnTouchListener(new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch(action)
			{
			case MotionEvent.ACTION_DOWN:
				System.out.println("117 action is down");
				changebutoncolor();
				one_back.setBackgroundResource(R.drawable.backselected );
				break;
			case MotionEvent.ACTION_UP:
				System.out.println("117 action is up");
				changebutoncolor();
				finish();
				final Intent it = new Intent(Level.this,Levelone.class);
			    startActivity(it);
				break;
			case MotionEvent.ACTION_OUTSIDE:
				System.out.println("117 action is outside");
				changebutoncolor();
				System.out.println("out sidr");
				// falls through to the cancel handling
			case MotionEvent.ACTION_CANCEL:
				System.out.println("117 action is cancel");
				changebutoncolor();
				break;
			}
			// Returning true consumes the whole gesture in this listener, so the Button's own
			// click handling never runs for level one.
			return true;
		}
	});
	 // Unlike level one, down sets only this level's highlight without clearing the others first,
	 // and there is no ACTION_OUTSIDE case.
	 two_trans.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch(action)
				{
				case MotionEvent.ACTION_DOWN:
					two_back.setBackgroundResource(R.drawable.backselected );
					break;
				case MotionEvent.ACTION_UP:
					changebutoncolor();
					finish();
					final Intent it = new Intent(Level.this,Leveltwo.class);
				    startActivity(it);
					break;
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;
				}
				// Returning false passes each event on to the Button's own touch handling, which
				// claims the gesture on down, so the up event still reaches this listener.
				return false;
			}
		});
	 // Same pattern as level two, opening Levelthree on release.
	 three_trans.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch(action)
				{
				case MotionEvent.ACTION_DOWN:
					three_back.setBackgroundResource(R.drawable.backselected );
					break;
				case MotionEvent.ACTION_UP:
					changebutoncolor();
					finish();
					final Intent it = new Intent(Level.this,Levelthree.class);
				    startActivity(it);
					break;
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;
				}
				return false;
			}
		});
	 // Same pattern as level two, opening Levelfour on release.
	 four_trans.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch(action)
				{
				case MotionEvent.ACTION_DOWN:
					four_back.setBackgroundResource(R.drawable.backselected );
					break;
				case MotionEvent.ACTION_UP:
					changebutoncolor();
					finish();
					final Intent it = new Intent(Level.this,Levelfour.class);
				    startActivity(it);
					break;
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;
				}
				return false;
			}
		});
	 // Same pattern as level two, opening Levelfive on release.
	 five_trans.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch(action)
				{
				case MotionEvent.ACTION_DOWN:
					five_back.setBackgroundResource(R.drawable.backselected );
					break;
				case MotionEvent.ACTION_UP:
					changebutoncolor();
					finish();
					final Intent it = new Intent(Level.this,Levelfive.class);
				    startActivity(it);
					break;
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;
				}
				return false;
			}
		});
}

/**
 * Resets all five back buttons to the unselected drawable. The listeners call it on up and cancel,
 * so no highlight stays after the finger lifts, and level one also calls it on down before
 * highlighting itself.
 */
public void changebutoncolor()
{
	one_back.setBackgroundResource(R.drawable.backunselected );
	two_back.setBackgroundResource(R.drawable.backunselected );
	three_back.setBackgroundResource(R.drawable.backunselected );
	four_back.setBackgroundResource(R.drawable.backunselected );
	five_back.setBackgroundResource(R.drawable.backunselected);
}
}
