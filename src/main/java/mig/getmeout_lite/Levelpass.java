/*
 * Shows the result screen after a level is cleared. onCreate reads the static score and the
 * "levelnum" extra, picks a status image and zero to three filled stars from score bands, and
 * writes "ON" to the next level's file so that level counts as unlocked. Three touch listeners
 * drive the menu, replay and next buttons: each highlights a backing button on press and restores
 * it through changebutoncolor on release or cancel. The completion sound is prepared in onCreate
 * and played on the first onResume only when the sound file holds "ON". It is paused in onPause
 * and released in onDestroy.
 */
package mig.getmeout_lite;

import android.app.Activity;
import android.content.Intent;
import android.engine.AddManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Levelpass extends Activity {
	
	
	ImageView firststar,secondstar,thirdstar,mystatus;
	/**
	 * Static, so the value is shared by every instance and is read as it stands in onCreate
	 * without being reset here.
	 */
	static int score=0;										    // score of the game
	String level;									    // level info
	Button replay_trans,next_trans,mainmenutrans;
	Button replay_back,next_back,mainmeneuback;
	TextView scoretext;
	MediaPlayer mysound;
	Option option;
	/**
	 * Guards onResume so the completion sound starts only on the first resume of this instance.
	 */
	int count;
	String soundvalue;
	AddManager addManager;
	
	
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
				WindowManager.LayoutParams.FLAG_FULLSCREEN);								// making window full
		setContentView(R.layout.levelpass_new);										// setting the content on the activity
		
		// Holds one of "one" to "five"; the unlock step, the replay target and the next target all
		// branch on it without regard to case.
		level=getIntent().getExtras().getString("levelnum");									// getting the state which ask to display the screen
		option=new Option();															//  object of option file
		
		
		mysound=MediaPlayer.create(Levelpass.this, R.raw.complete);						// prepairing the media player
		// Read here before onResume, which compares it to "ON" to decide whether the sound plays.
		soundvalue=option.readfile(Levelpass.this, "sound.txt");				// geeting the sound status onn or off.
		count=0;
		addManager=new AddManager(Levelpass.this);
		
		
		firststar=(ImageView)findViewById(R.id.starimage_first);				// getting the instance of the widgets
		secondstar=(ImageView)findViewById(R.id.starimage_second);
		thirdstar=(ImageView)findViewById(R.id.starimage_third);
		mystatus=(ImageView)findViewById(R.id.status);
		scoretext=(TextView)findViewById(R.id.textView11);
		replay_back=(Button)findViewById(R.id.buton_replay_back_levelpass);
		replay_trans=(Button)findViewById(R.id.buton_replay_transp_levelpass);
		next_back=(Button)findViewById(R.id.buton_next_back_levelpass);
		next_trans=(Button)findViewById(R.id.buton_next_trans_levelpass);
		mainmeneuback=(Button)findViewById(R.id.buton_mainmenuback_levelpass);
		mainmenutrans=(Button)findViewById(R.id.buton_mainmenutrans_levelpass);
		
		
		
		// finding the score of the passes level 
		
		// case 1
		if(score>=4500 && score<=6000){
			mystatus.setBackgroundResource(R.drawable.ausome);
			scoretext.setText(String.valueOf(score));
			
			firststar.setBackgroundResource(R.drawable.starselected);
			secondstar.setBackgroundResource(R.drawable.starselected);
			thirdstar.setBackgroundResource(R.drawable.starselected);
			
		}
		// case 2
		else if(score>=3000 && score<4500){
			mystatus.setBackgroundResource(R.drawable.great);
			scoretext.setText(String.valueOf(score));
			
			firststar.setBackgroundResource(R.drawable.starselected);
			secondstar.setBackgroundResource(R.drawable.starselected);
			thirdstar.setBackgroundResource(R.drawable.starempty);
			
		}
		// case 3
		else if(score>=1500 && score<3000){
			mystatus.setBackgroundResource(R.drawable.good);
			scoretext.setText(String.valueOf(score));
			
			firststar.setBackgroundResource(R.drawable.starselected);
			secondstar.setBackgroundResource(R.drawable.starempty);
			thirdstar.setBackgroundResource(R.drawable.starempty);
		}
		// case 4
		else if(score<1500 && score >=100){
			mystatus.setBackgroundResource(R.drawable.pass);
			scoretext.setText(String.valueOf(score));
			
			firststar.setBackgroundResource(R.drawable.starempty);
			secondstar.setBackgroundResource(R.drawable.starempty);
			thirdstar.setBackgroundResource(R.drawable.starempty);
		}
		// case 5
		else if(score<100){
			mystatus.setBackgroundResource(R.drawable.pass);
			scoretext.setText(String.valueOf(100));
			
			firststar.setBackgroundResource(R.drawable.starempty);
			secondstar.setBackgroundResource(R.drawable.starempty);
			thirdstar.setBackgroundResource(R.drawable.starempty);
		}
		
		
		
		
		// updating the level info
		if (level.equalsIgnoreCase("one")){
		    option.writefile(Levelpass.this, "two.txt", "ON");
		 }else if (level.equalsIgnoreCase("two")){
			 option.writefile(Levelpass.this, "three.txt", "ON");
		 }else if (level.equalsIgnoreCase("three")){
			 option.writefile(Levelpass.this, "four.txt", "ON");
		 }else if (level.equalsIgnoreCase("four")){
			 option.writefile(Levelpass.this, "five.txt", "ON");
		 }
		
		
		
		
		//listener for menu button 
		mainmenutrans.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				 // Returning true below consumes ACTION_DOWN, which is what lets this listener
				 // receive the later ACTION_UP or ACTION_CANCEL of the same gesture.
				 switch (event.getAction()) 
			        {
			
			        case MotionEvent.ACTION_DOWN:                  
			        	mainmeneuback.setBackgroundResource(R.drawable.select);
			            break;
			
			        case MotionEvent.ACTION_UP:                                      	// condition of button cleck
			        	// The highlight is restored before closing; finish alone returns to
			        	// whatever screen lies beneath in the back stack.
			        	changebutoncolor();
			        	finish();
			            break;
			
			        case MotionEvent.ACTION_CANCEL:
			            changebutoncolor();
			            break;               
			
			        default:
			                break;
			        }
			        return true;
			    	
			    }
		});
	
		
		//listener of the replay button
			replay_trans.setOnTouchListener(new OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch (event.getAction()) 
			        {
			
			        case MotionEvent.ACTION_DOWN:                  
			            replay_back.setBackgroundResource(R.drawable.iconbackselected);
			            break;
			
			        case MotionEvent.ACTION_UP:                                      	// condition of button click
			        	changebutoncolor();
			        	// finish only schedules this screen to close, so the startActivity below
			        	// still runs, and leaving the restarted level does not come back to this
			        	// screen.
			        	finish();
			        	if(level.equalsIgnoreCase("one")){
				        	Intent i=new Intent(Levelpass.this,Levelone.class);
				        	startActivity(i);
						}else if(level.equalsIgnoreCase("two")){
							Intent i=new Intent(Levelpass.this,Leveltwo.class);
				        	startActivity(i);
						}else if(level.equalsIgnoreCase("three")){
							Intent i=new Intent(Levelpass.this,Levelthree.class);
				        	startActivity(i);
						}else if(level.equalsIgnoreCase("four")){
							Intent i=new Intent(Levelpass.this,Levelfour.class);
				        	startActivity(i);
						}else if(level.equalsIgnoreCase("five")){
							Intent i=new Intent(Levelpass.this,Levelfive.class);
				        	startActivity(i);
						}
			        	
			        	
			        	break;
			
			        case MotionEvent.ACTION_CANCEL:
			            changebutoncolor();
			            break;               
			
			        default:
			                break;
			        }
			        return true;
			    }
			});
				
				
				// listener of the next button
				next_trans.setOnTouchListener(new OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						
						switch (event.getAction()) 
				        {
				
				        case MotionEvent.ACTION_DOWN:                  
				            next_back.setBackgroundResource(R.drawable.iconbackselected);               
				            break;
				
				        case MotionEvent.ACTION_UP:                                      	// condition of button click
				        	changebutoncolor();
				        	finish();
				        	
				        	// Each level leads to the one after it, and "five" leads to Gameclear
				        	// instead.
				        	if(level.equalsIgnoreCase("one")){
					        	Intent i=new Intent(Levelpass.this,Leveltwo.class);
					        	startActivity(i);
							}else if(level.equalsIgnoreCase("two")){
								Intent i=new Intent(Levelpass.this,Levelthree.class);
					        	startActivity(i);
							}else if(level.equalsIgnoreCase("three")){
								Intent i=new Intent(Levelpass.this,Levelfour.class);
					        	startActivity(i);
							}else if(level.equalsIgnoreCase("four")){
								Intent i=new Intent(Levelpass.this,Levelfive.class);
					        	startActivity(i);
							}else if(level.equalsIgnoreCase("five")){
								Intent i=new Intent(Levelpass.this,Gameclear.class);
					        	startActivity(i);
							}        	
				        	
				            break;
				
				        case MotionEvent.ACTION_CANCEL:
				            changebutoncolor();
				            break;               
				
				        default:
				                break;
				        }
				        return true;
							}
				});
		
	}	

/*
 * method of resetting the button colour
 */
public void changebutoncolor(){
		// Resets all three backing buttons at once, so a listener needs no knowledge of which one
		// it highlighted.
		mainmeneuback.setBackgroundResource(R.drawable.unselect);
		next_back.setBackgroundResource(R.drawable.iconbackunselected);
		replay_back.setBackgroundResource(R.drawable.iconbackunselected);
	}
	
	
@Override
protected void onResume() {
	super.onResume();
	System.out.println("<<resume of pass");
	// count is set before playing, so a later return from the background skips the sound; pausing
	// and resuming this screen finds count at 1 and stays silent.
	if(count==0){
		count=1;
	
	try{
		
		// Exceptions are swallowed here, so a null soundvalue or a player in a bad state only
		// skips the sound.
		if(soundvalue.equalsIgnoreCase("ON")){
			
			if(mysound!=null){
				mysound.start();
				
			}	
			
		}
	}catch (Exception e) {
	}
	}
	// Tells the ad manager this screen is in front before init(4) runs.
	addManager.activityState="Resumed";
	addManager.init(4);
}




@Override
protected void onPause() {															// falling of game pause
	super.onPause();
	
	
	addManager.activityState="Paused";
	try{
		// Pausing rather than stopping keeps the player prepared, so it stays usable until
		// onDestroy releases it.
		if(mysound.isPlaying()){
			mysound.pause();
		}
	}catch (Exception e) {
	}
}


public boolean onKeyDown(int keyCode, KeyEvent event) 
 {
     if(keyCode==KeyEvent.KEYCODE_BACK)
     {
    	 // Closes the result screen directly; the event still goes on to the default handling
    	 // below.
    	 finish();
     }
     return super.onKeyDown(keyCode, event);
 }

@Override
protected void onDestroy() {
	super.onDestroy();
	try{
		if(mysound!=null){
			// Frees the player's native resources; after this mysound must not be used again.
			mysound.release();
			
		}
	}catch (Exception e) {
	}
}
}
