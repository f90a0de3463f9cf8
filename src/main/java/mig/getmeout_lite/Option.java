/*
 * Options screen that lets the player toggle sound and vibration, open the about screen, start the
 * remove-ads purchase or go back. onCreate wires the buttons in initcontrol, then doEngineWork
 * shows or hides the buy area, and last reads sound.txt and vib.txt to set each toggle's image and
 * counter. Each control is a pair: a transparent trans button takes the touch while its back
 * partner is highlighted on press and reset by changebutoncolor on release or cancel. Toggle
 * choices are saved as the text ON or OFF in private app files through writefile, the same helpers
 * Resume uses, so both screens share one stored setting.
 */
package mig.getmeout_lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.engine.AboutUsMenu;
import android.engine.AddManager;
import android.engine.Config;
import android.engine.EngineIO;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Option extends Activity 
{
	/**
	 * In each back/trans pair the back button only shows the pressed highlight and the trans
	 * button receives the touch; my_sound and my_vibr show the current setting.
	 */
	Button sound_back,sound_trans,my_sound;
	Button vib_back,vib_trans,my_vibr;
	Button about,about_back,about_trans;
	Button musicbuton,mainmenu_back,mainmenu_trans,remove_ads_back,remove_ads_trans;
	Button vibrationbuton;
	FrameLayout buylayout;
	/**
	 * Raw text read in onCreate; only "ON" and "OFF" change the UI, and any other content leaves
	 * both counters at 1 and the layout's default images.
	 */
	String sound_status,vib_status;
	// 1 = setting is ON, 2 = setting is OFF
	int clickOnArrowSoundCount=1;
	int clickOnArrowvibCount=1;
	Config config;
	AddManager addManager;
	/**
	 * Replaced by a fresh instance in doEngineWork, so the one built in onCreate is only held
	 * until then.
	 */
	private EngineIO engineIO;
	private Drawable freeAppButtonImg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	  	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.option_new);
		addManager=new AddManager(this);
		config=new Config(this);
		engineIO=new EngineIO(this);
		// initcontrol must run before doEngineWork, which dereferences buylayout and
		// remove_ads_trans looked up there; the reverse order would throw a NullPointerException.
		initcontrol();
		// doEngineWork sets a new touch listener on remove_ads_trans, which replaces the one
		// initcontrol attached; both do the same thing.
		doEngineWork();
		// A missing file reads as "ON" (readfile's default), so on first launch both settings
		// start enabled.
		sound_status=readfile(this,"sound.txt"); 
        vib_status=readfile(this,"vib.txt");
        // The image shows the opposite word of the stored state: ON shows soundoff with counter 1,
        // OFF shows soundon with counter 2, and the touch handler keeps this pairing when it
        // flips.
        if(sound_status.equals("ON"))
		 {
			    my_sound.setBackgroundResource(R.drawable.soundoff);
			    clickOnArrowSoundCount=1;
			    System.out.println("<<counterstarton="+clickOnArrowSoundCount);
       	 }
		      if(sound_status.equals("OFF"))
		 {
			    my_sound.setBackgroundResource(R.drawable.soundon);
			    clickOnArrowSoundCount=2;
			    System.out.println("<<counterstartof="+clickOnArrowSoundCount);
		 }
		      // Same pairing for vibration: ON shows viboff with counter 1, OFF shows vibon with
		      // counter 2.
		      if(vib_status.equals("ON")) 
		 {
			    my_vibr.setBackgroundResource(R.drawable.viboff);
			    clickOnArrowvibCount=1;
			    System.out.println("<<counterstarton="+clickOnArrowSoundCount);
       	 }
		      if(vib_status.equals("OFF"))
		 {
			    my_vibr.setBackgroundResource(R.drawable.vibon);
			    clickOnArrowvibCount=2;
			    System.out.println("<<counterstartof="+clickOnArrowSoundCount);
		 }
	}
	
	/**
	 * Shows the buy area only when the engine reports buying enabled, stores the free-app button
	 * image in its field, installs the remove-ads listener and asks the engine to show its
	 * upgraded-app list for this activity.
	 */
	public void doEngineWork()
	{
		engineIO = new EngineIO(this);
		freeAppButtonImg = engineIO.getFreeAppButtonImage();
		if(engineIO.getBuyAppEnableStatus())
			buylayout.setVisibility(FrameLayout.VISIBLE);
		else
			buylayout.setVisibility(FrameLayout.GONE);
		remove_ads_trans.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				// Press highlights the remove-ads back button; release resets all highlights and
				// hands the purchase to the engine; cancel only resets, so no purchase starts when
				// the gesture is dropped.
				int action=event.getAction();
				switch(action)
				{
				  case MotionEvent.ACTION_DOWN:
				  remove_ads_back.setBackgroundResource(R.drawable.select);break;
				  case MotionEvent.ACTION_UP:
					  changebutoncolor(); 
					  engineIO.handleBuyApp(Option.this); 
		 	 		 break;
				  case MotionEvent.ACTION_CANCEL:changebutoncolor();break;
				}
				// Returning true consumes the event, which Android needs on ACTION_DOWN for the
				// later UP or CANCEL to reach this listener.
				return true;
			}
		});
   		engineIO.showUpgradedAppList(this);
	}
	
	/**
	 * Looks up every control and attaches the touch handlers; it must run after setContentView,
	 * since findViewById finds nothing before a layout is set.
	 */
	public void initcontrol()
	{
		buylayout = (FrameLayout) findViewById(R.id.buy_layout);
		sound_back=(Button)findViewById(R.id.buton_soundback_option);
		sound_trans=(Button)findViewById(R.id.buton_soundtrans_option);
		vib_back=(Button)findViewById(R.id.buton_vibback_options);
		vib_trans=(Button)findViewById(R.id.buton_vibtrans_options);
 		about_back=(Button) findViewById(R.id.buton_aboutback_options);
    	about_trans=(Button) findViewById(R.id.buton_abouttrans_options); 
		remove_ads_back=(Button) findViewById(R.id.buton_removeadsback_options);
		remove_ads_trans=(Button) findViewById(R.id.buton_removeadstrans_options);
		mainmenu_back=(Button) findViewById(R.id.buton_mainmenuback_options);
		mainmenu_trans=(Button) findViewById(R.id.buton_mainmenutrans_options);
		my_sound=(Button)findViewById(R.id.mysound);
		my_vibr=(Button)findViewById(R.id.myvib);
			   sound_trans.setOnTouchListener(new OnTouchListener() 
			   {
				public boolean onTouch(View v, MotionEvent event)
				{
					int action=event.getAction();
	 	             switch(action)
	 	             {
	 	                case MotionEvent.ACTION_DOWN:
	 	                	sound_back.setBackgroundResource(R.drawable.select);break;
	 	                // Only release toggles: counter 1 (ON) becomes 2 and writes OFF, counter 2
	 	                // (OFF) becomes 1 and writes ON, and the image swaps to match. Example:
	 	                // stored ON, one tap leaves counter 2 and sound.txt holding OFF.
	 	                case MotionEvent.ACTION_UP:
	 	                	changebutoncolor();
	 	                	 if(clickOnArrowSoundCount==1) 
	 	                 {
	 	                	clickOnArrowSoundCount++;
	 	                	System.out.println("<<incancelclick1");
	 	                     my_sound.setBackgroundResource(R.drawable.soundon);
	 	                    writefile(Option.this, "sound.txt", "OFF");
	 	                    System.out.println("<<countermusicoff");
	 	            	    System.out.println("<<counteroff="+clickOnArrowSoundCount);
	 	                 }
	 	                	 else if(clickOnArrowSoundCount==2) 
	 	                {
	 	                	System.out.println("<<countermusicon");
	 	                	clickOnArrowSoundCount--;
	 	                	System.out.println("<<incancelclick2");
	 	                	my_sound.setBackgroundResource(R.drawable.soundoff);
	 	                	writefile(Option.this, "sound.txt", "ON");
	 	                	System.out.println("<<countermusicon");
	 	       			    System.out.println("<<counteron="+clickOnArrowSoundCount);
	 	                 }; 
	 	                	break;
	 	                case MotionEvent.ACTION_CANCEL:changebutoncolor();break;
	 	             }
					return true;
				}
			});
			   vib_trans.setOnTouchListener(new OnTouchListener() 
			   {
				public boolean onTouch(View v, MotionEvent event)
				{
					int action=event.getAction();
					switch(action)
		             {
		                case MotionEvent.ACTION_DOWN:
		                	vib_back.setBackgroundResource(R.drawable.select);break;
		                // Same two-state flip as the sound handler, persisted in vib.txt.
		                case MotionEvent.ACTION_UP:
		                	changebutoncolor();
		                	 if(clickOnArrowvibCount==1) 
		                {
		                	clickOnArrowvibCount++;
		                	System.out.println("<<incancelclick1");
		                    my_vibr.setBackgroundResource(R.drawable.vibon);
		                    writefile(Option.this, "vib.txt", "OFF");
		                    System.out.println("<<countermusicoff");
		            	    System.out.println("<<counteroff="+clickOnArrowSoundCount);
		                 }
		                	 else if(clickOnArrowvibCount==2) 
		                {
		                	System.out.println("<<countermusicon");
		                	clickOnArrowvibCount--;
		                	System.out.println("<<incancelclick2");
		                	my_vibr.setBackgroundResource(R.drawable.viboff);
		                	writefile(Option.this, "vib.txt", "ON");
		                	System.out.println("<<countermusicon");
		       			    System.out.println("<<counteron="+clickOnArrowSoundCount);
		                 }; 
		                	 break;
		                case MotionEvent.ACTION_CANCEL:changebutoncolor();break;
		             }
					return true;
				}
			});
			   
			   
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
			            	   changebutoncolor();
			            	   // Finishing returns to whichever activity opened this screen.
			            	   Option.this.finish();break;
			               case MotionEvent.ACTION_CANCEL:changebutoncolor();break;
					    }
						 return true;
					}
				});
			   about_trans.setOnTouchListener(new OnTouchListener() 
				 {
				public boolean onTouch(View v, MotionEvent event)
				{
					int action=event.getAction();
					switch(action)
		             {
		                case MotionEvent.ACTION_DOWN:
		                	about_back.setBackgroundResource(R.drawable.select);break;
		                case MotionEvent.ACTION_UP:
		                	changebutoncolor();
		                	// finish() only schedules the close, so the following startActivity
		                	// still opens the about screen, and back from there skips this options
		                	// screen.
		                	Option.this.finish();
		                	Intent i=new Intent(Option.this,AboutUsMenu.class); 
		        			startActivity(i);break;
		                case MotionEvent.ACTION_CANCEL:changebutoncolor();break;
		             }
					return true;
				}
			});

			// This listener is overwritten when doEngineWork runs right after initcontrol.
			remove_ads_trans.setOnTouchListener(new OnTouchListener()
			{
				public boolean onTouch(View v, MotionEvent event) 
				{
					int action=event.getAction();
					  switch(action)
			             {
			                case MotionEvent.ACTION_DOWN:
			            	  remove_ads_back.setBackgroundResource(R.drawable.select);break;
			                case MotionEvent.ACTION_UP:
			                	changebutoncolor();
			             		engineIO.handleBuyApp(Option.this); 
			             		break;
			                case MotionEvent.ACTION_CANCEL:changebutoncolor();break;
			             }
					return true;
				}
			});
	   }
	/**
	 * Resets every back button to the unselected image, clearing whichever one ACTION_DOWN
	 * highlighted.
	 */
	public void changebutoncolor()
	{
		sound_back.setBackgroundResource(R.drawable.unselect);
		vib_back.setBackgroundResource(R.drawable.unselect);
		about_back.setBackgroundResource(R.drawable.unselect);
		remove_ads_back.setBackgroundResource(R.drawable.unselect);
		mainmenu_back.setBackgroundResource(R.drawable.unselect);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// activityState is a static field shared by all screens; each sets it to Resumed here and
		// Paused in onPause, so it reflects the last lifecycle change of any screen.
		AddManager.activityState = "Resumed";
		addManager.init(3);
		
  	}
	@Override
	protected void onPause()
	{
		super.onPause();
		AddManager.activityState = "Paused";
  	
	}
	 /**
	  * Returns the trimmed text of a private app file, or "ON" when the file is absent or reading
	  * fails. It does one read into a 30-char buffer, so longer content is cut; unread slots stay
	  * '\0' and trim() strips them, e.g. "OFF" plus 27 zero chars becomes "OFF".
	  */
	 public String readfile(Context context,String file_name)
	   {
		   String message = "ON";
		   try 
		   {    
		   		FileInputStream fIn = context.openFileInput(file_name);
		   		InputStreamReader isr = new InputStreamReader(fIn);         
		   		char[] inputBuffer = new char[30];               
		   		isr.read(inputBuffer);         
		   		isr.close();
		   		String readString = new String(inputBuffer);
		   		message = readString.trim();
		   		Log.v("Test","Data from file "+file_name+"  is =  "+message);
		   }                              
		   catch (FileNotFoundException e) {} 
		   catch (IOException ioe) 
		   {   ioe.printStackTrace();} 
		return message;
	 }
	    /**
	     * Same read as readfile but falls back to "OFF" when the file is absent or unreadable.
	     */
	    public String readlevelfile(Context context,String file_name)
	    {
	  	   String message = "OFF";
	  	   try 
	  	   {    
	  	   		FileInputStream fIn = context.openFileInput(file_name);
	  	   		InputStreamReader isr = new InputStreamReader(fIn);         
	  	   		char[] inputBuffer = new char[30];               
	  	   		isr.read(inputBuffer);         
	  	   		isr.close();
	  	   		String readString = new String(inputBuffer);
	  	   		message = readString.trim();
	  	   		Log.v("Test","Data from file "+file_name+"  is =  "+message);
	  	   }                              
	  	   catch (FileNotFoundException e) {} 
	  	   catch (IOException ioe) 
	  	   {   ioe.printStackTrace();} 
	  	return message;
	    }
	    /**
	     * Overwrites the whole file with value, since MODE_PRIVATE without append truncates it;
	     * I/O errors are printed and not rethrown, so the caller gets no signal of failure.
	     */
	    public void writefile(Context context,String file_name,String value)
	    {
			   try 
			   {
			   // The log tag is the written value itself.
			   Log.v(value,"data written in file " + file_name+" is = "+value ); 
			   FileOutputStream fOut = context.openFileOutput(file_name,Context.MODE_PRIVATE);
			   OutputStreamWriter osw = new OutputStreamWriter(fOut); 
			   osw.write(value);
			   osw.flush();
			   osw.close();
			   }                                
			   catch (IOException ioe){ioe.printStackTrace();}
		
	    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back closes the screen directly; the key is still passed on to the superclass
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			finish();
			
		}
	return super.onKeyDown(keyCode, event);	
}
}
