/*
 * Pause menu shown over a level, offering resume, return to main menu, help, and sound and
 * vibration toggles. onCreate reads sound.txt and vib.txt through Option's file helpers to pick
 * each toggle's image and counter, then wires the buttons; toggles write ON or OFF back to the
 * same files the options screen uses. Resume and main menu use press/release touch handling with a
 * highlighted back button, while sound, vibration and help react to plain clicks.
 */
package mig.getmeout_lite;

import android.app.Activity;
import android.content.Intent;
import android.engine.AddManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class Resume extends Activity
{
	Button resume_back,resume_trans;
	Button mainmenu_back,mainmenu_trans;
	Button vib,sound,help;
	String level,sound_status,vib_status;
	Option option;
	// 1 = setting is ON, 2 = setting is OFF
	int clickOnArrowSoundCount=1;
	int clickOnArrowvibCount=1;
	AddManager addManager;
	@Override
   	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	  	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.pause);
		addManager=new AddManager(this);
		// only used for its file helpers, which work on the passed context
		option=new Option();
		vib=(Button) findViewById(R.id.buton_vib_resume);
		help=(Button) findViewById(R.id.Buton_help_resume);
		sound=(Button) findViewById(R.id.buton_sound_resume);
		 // Absent files read as "ON", so settings never changed show as enabled.
		 sound_status=option.readfile(this,"sound.txt"); 
	        vib_status=option.readfile(this,"vib.txt");
	        // Here the image matches the state: ON shows soundbutton or vib_select_pause with
	        // counter 1, OFF shows the unselect images with counter 2.
	        if(sound_status.equals("ON"))
		{
		   sound.setBackgroundResource(R.drawable.soundbutton);
		   clickOnArrowSoundCount=1;
		   System.out.println("<<counterstarton="+clickOnArrowSoundCount);
	  	 }
	      if(sound_status.equals("OFF"))
		 {
		         sound.setBackgroundResource(R.drawable.sound_unselect_pause);
		         clickOnArrowSoundCount=2;
		         System.out.println("<<counterstartof="+clickOnArrowSoundCount);
		 }
	     if(vib_status.equals("ON")) 
		 {
			  vib.setBackgroundResource(R.drawable.vib_select_pause);
			  clickOnArrowvibCount=1;
			   System.out.println("<<counterstarton="+clickOnArrowSoundCount);
	  	 }
	     if(vib_status.equals("OFF"))
	     {
			  vib.setBackgroundResource(R.drawable.vib_unselect_pause);
			  clickOnArrowvibCount=2;
			  System.out.println("<<counterstartof="+clickOnArrowSoundCount);
		 }
		// Each is a pair: the back button shows the highlight and the trans button takes the
		// touch.
		resume_back=(Button)findViewById(R.id.buton_resume_back);
		resume_trans=(Button)findViewById(R.id.buton_resume_trans);
		mainmenu_back=(Button)findViewById(R.id.buton_mainmenuback_resume);
		mainmenu_trans=(Button)findViewById(R.id.buton_mainmenutrans_resume);
			mainmenu_trans.setOnTouchListener(new OnTouchListener()
			{
				public boolean onTouch(View v, MotionEvent event)
				{
					int action=event.getAction();
	                switch(action)
	                {
	                   case MotionEvent.ACTION_DOWN:
	                	   mainmenu_back.setBackgroundResource(R.drawable.select);break;
	                   case MotionEvent.ACTION_UP:
	                	   // The static go_to_mainmenu flag is set first, then the level activity
	                	   // held in Mainmenu.level_ref is finished and its reference cleared, so
	                	   // both this menu and the running level leave the stack; a null
	                	   // level_ref just skips that step.
	                	   Mainmenu.go_to_mainmenu=true;
	                	   changebutoncolor();
	                	   Resume.this.finish();
	                	   if(Mainmenu.level_ref!=null)
	                	   {
	                		   Mainmenu.level_ref.finish();
	                		   Mainmenu.level_ref=null;
	               		   }
	                	   break;
	                   case MotionEvent.ACTION_CANCEL:changebutoncolor();break;
		            }
					return true;
				}
			});
			resume_trans.setOnTouchListener(new OnTouchListener()
			 {
				public boolean onTouch(View v, MotionEvent event)
				{
					int action=event.getAction();
					switch(action)
	                 {
	                   case MotionEvent.ACTION_DOWN:
	                	   resume_back.setBackgroundResource(R.drawable.select);break;
	                   case MotionEvent.ACTION_UP:
	                	     changebutoncolor();
	                	     // Finishing alone returns to the paused level underneath.
	                	     Resume.this.finish();break;
	                   case MotionEvent.ACTION_CANCEL:changebutoncolor();break;
		            }
					return true;
				}
			});
			 vib.setOnClickListener(new OnClickListener() 
			 {
				public void onClick(View v)
				{
					   // Each click flips between counter 1 (ON) and 2 (OFF), swapping the image
					   // and writing the new state to vib.txt; e.g. from ON, one click stores OFF.
					   if(clickOnArrowvibCount==1)
					   {
						  clickOnArrowvibCount++;
						  System.out.println("<<incancelclick1");
						  vib.setBackgroundResource(R.drawable.vib_unselect_pause);
						  option.writefile(Resume.this, "vib.txt", "OFF");
						  System.out.println("<<countermusicoff");
						  System.out.println("<<counteroff="+clickOnArrowSoundCount); 
					   }
					   else if(clickOnArrowvibCount==2)
					   {
						   System.out.println("<<countermusicon");
						   vib.setBackgroundResource(R.drawable.vib_select_pause);
						   clickOnArrowvibCount--;
						   System.out.println("<<incancelclick2");
						   option.writefile(Resume.this, "vib.txt", "ON");
						   System.out.println("<<countermusicon");
						   System.out.println("<<counteron="+clickOnArrowSoundCount); 
					   }
				}
			});
			 help.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					// Help opens on top without finishing, so back returns to this pause menu.
					Intent i=new Intent(Resume.this,Help.class);
				 	startActivity(i);	
				}
			});
			 sound.setOnClickListener(new OnClickListener() 
			 {
				 public void onClick(View v)
				 {
					   // Same two-state flip for sound, stored in sound.txt.
					   if(clickOnArrowSoundCount==1)
					   {
						   clickOnArrowSoundCount++;
						   System.out.println("<<incancelclick1");
						   sound.setBackgroundResource(R.drawable.sound_unselect_pause);
						   option.writefile(Resume.this, "sound.txt", "OFF");
						   System.out.println("<<countermusicoff");
						   System.out.println("<<counteroff="+clickOnArrowSoundCount);
					   }
					   else if(clickOnArrowSoundCount==2)
				  {
				    	   System.out.println("<<countermusicon");
				    	   clickOnArrowSoundCount--;
				    	   System.out.println("<<incancelclick2");
				    	   sound.setBackgroundResource(R.drawable.soundbutton);
				    	   option.writefile(Resume.this, "sound.txt", "ON");
				           System.out.println("<<countermusicon");
				           System.out.println("<<counteron="+clickOnArrowSoundCount);
				    }
			}
	});
}
	@Override
	protected void onResume() 
{
	super.onResume();
	AddManager.activityState = "Resumed";
	// Marks the shared state as Resumed, then initialises the ad manager for this screen on every
	// return to the front.
	addManager.init(18);
 		
}
	   /**
	    * Clears only the two press highlights this screen uses; the toggles show their state
	    * through their own images.
	    */
	   public void changebutoncolor()
			{
				 resume_back.setBackgroundResource(R.drawable.unselect);
				 mainmenu_back.setBackgroundResource(R.drawable.unselect);

			}
	@Override
	protected void onPause()
	{
		super.onPause();
		AddManager.activityState = "Paused";
  	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
	   // Back closes the pause menu and returns to the level; the key still goes on to the
	   // superclass.
	   if(keyCode==KeyEvent.KEYCODE_BACK)
	   {
		    finish();
		
	  }
	return super.onKeyDown(keyCode, event);
}
 }
