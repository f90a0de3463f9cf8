package mig.getmeout_lite;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Activity for level five: five walls of pieces, each piece paired by index with a water sprite in
 * the matching list, plus a winning rectangle and the player sprite.
 */
public class Levelfive extends BaseGameActivity {
	 
    LinearLayout loadimage;
    int load=4;
    int my_k=0;
    boolean has_focus=false;
    private long curenttime, finaltime;
    private org.anddev.andengine.entity.sprite.AnimatedSprite playersprite;
    int randomnumber;
    float angle;
    float currentX;
    float currentY;
    float previous_x;
    float previous_y;
    float rotationAngleDegrees;
    private Myrect winingrect;
    private boolean myfocus=false;
    /**
     * Each wall's rect list and water list are walked with one shared index, so both must always
     * hold the same number of entries.
     */
    private ArrayList<Myrect> fifthwall_rectlist=new ArrayList<Myrect>();
    private ArrayList<Sprite>fifthwall_waterlist=new ArrayList<Sprite>();
    private ArrayList<Myrect> forthwall_rectlist=new ArrayList<Myrect>();
    private ArrayList<Sprite>forthwall_waterlist=new ArrayList<Sprite>();
    private ArrayList<Myrect> thirdwall_rectlist=new ArrayList<Myrect>();
    private ArrayList<Sprite>thirdwall_waterlist=new ArrayList<Sprite>();
    private ArrayList<Myrect> secondwall_rectlist=new ArrayList<Myrect>();
    private ArrayList<Sprite>secondwall_waterlist=new ArrayList<Sprite>();
    private ArrayList<Myrect> firstwall_rectlist=new ArrayList<Myrect>();
    private ArrayList<Sprite>firstwall_waterlist=new ArrayList<Sprite>();
    boolean is_outercolision;
   
    int  checklosecount;
    boolean waterbacksoundstate=false;
    Button replaybuton,replaybuton_trans;
    boolean windowfocus_called=false;
    boolean on_stop=false;
    boolean myplay=false;
    ArrayList<Integer> myseclist=new ArrayList<Integer>();
    boolean gamelose=false;
    private ArrayList<Integer> myjlist=new ArrayList<Integer>();
    private ArrayList<Integer> mmlist=new ArrayList<Integer>();
    boolean is_upheli=false;
    boolean is_downheli=false;
    boolean is_up=false;
    boolean is_down=false;
    int degree=0;
    int degreeforfirstwall=0;
    int degreeforsecondwall=0;
    int degreeforthirdwall=0;
    int degreeforforthwall=0;
    int degreeforfifthwall=0;
    boolean mydecrementdegreeforfirstwall=false;
    boolean myincrementdegreeforfirstwall=false;
    boolean mydecrementdegreeforsecondwall=false;
    boolean myincrementdegreeforsecondwall=false;
    boolean mydecrementdegreeforthirdwall=false;
    boolean myincrementdegreeforthirdwall=false;
    boolean mydecrementdegreeforforthwall=false;
    boolean myincrementdegreeforforthwall=false;
    boolean mydecrementdegreeforfifthwall=false;
    boolean myincrementdegreeforfifthwall=false;
    boolean first_wall_selected=false;
    boolean second_wall_selected=false;
    boolean third_wall_selected=false;
    boolean forth_wall_selected=false;
    boolean fifth_wall_selected=false;
    int count=1;
    boolean checkwin=false;
    int speed=2;
    ArrayList<AnimatedSprite> watercenterlist=new ArrayList<AnimatedSprite>();
    boolean firsttimefor=false;
    boolean check_gamewin=false;
    boolean game_start=false;
    boolean gamewin=false;
    

    // Resets the whole level state for a replay while the game is still running.
    public void myclick(View v) 
    { 
		    if(v==replaybuton){
		    	
		    		replaybuton.setEnabled(false);
		    		on_stop=true;
		    		// Only a game still in progress is reset here. playagain resets whether or not
		    		// the level was won or lost.
		    		if(gamelose==false && gamewin==false){
			    	
			    	myjlist.clear();
			    	mmlist.clear();
			    	myseclist.clear();
			    	int i;
			    	for(i=0;i<firstwall_rectlist.size();i++)
			    	{
			    	firstwall_rectlist.get(i).fifthwall_store_i=0;
			    	firstwall_rectlist.get(i).fifthwall_store_j=0;
			    	firstwall_rectlist.get(i).forthwall_store_i=0;
			    	firstwall_rectlist.get(i).forthwall_store_j=0;
			    	firstwall_rectlist.get(i).iscolided=false;
			    	firstwall_rectlist.get(i).store_i=0;
			    	firstwall_rectlist.get(i).store_j=0;
			    	firstwall_rectlist.get(i).store_k=0;
			    	firstwall_waterlist.get(i).setVisible(false);	
			    	}
			    	for(i=0;i<secondwall_rectlist.size();i++)
			    	{
			    	secondwall_rectlist.get(i).fifthwall_store_i=0;
			    	secondwall_rectlist.get(i).fifthwall_store_j=0;
			    	secondwall_rectlist.get(i).forthwall_store_i=0;
			    	secondwall_rectlist.get(i).forthwall_store_j=0;
			    	secondwall_rectlist.get(i).iscolided=false;
			    	secondwall_rectlist.get(i).store_i=0;
			    	secondwall_rectlist.get(i).store_j=0;
			    	secondwall_rectlist.get(i).store_k=0;
			    	secondwall_waterlist.get(i).setVisible(false);	
			    	}
			    	for(i=0;i<thirdwall_rectlist.size();i++)
			    	{
			    	thirdwall_rectlist.get(i).fifthwall_store_i=0;
			    	thirdwall_rectlist.get(i).fifthwall_store_j=0;
			    	thirdwall_rectlist.get(i).forthwall_store_i=0;
			    	thirdwall_rectlist.get(i).forthwall_store_j=0;
			    	thirdwall_rectlist.get(i).iscolided=false;
			    	thirdwall_rectlist.get(i).store_i=0;
			    	thirdwall_rectlist.get(i).store_j=0;
			    	thirdwall_rectlist.get(i).store_k=0;
			    	thirdwall_waterlist.get(i).setVisible(false);	
			    	}
			    	for(i=0;i<forthwall_rectlist.size();i++)
			    	{
			    	forthwall_rectlist.get(i).fifthwall_store_i=0;
			    	forthwall_rectlist.get(i).fifthwall_store_j=0;
			    	forthwall_rectlist.get(i).forthwall_store_i=0;
			    	forthwall_rectlist.get(i).forthwall_store_j=0;
			    	forthwall_rectlist.get(i).iscolided=false;
			    	forthwall_rectlist.get(i).store_i=0;
			    	forthwall_rectlist.get(i).store_j=0;
			    	forthwall_rectlist.get(i).store_k=0;
			    	forthwall_waterlist.get(i).setVisible(false);	
			    	}
			    	// The fifth-wall water is left visible after the reset while the water of the
			    	// other four walls is hidden.
			    	for(i=0;i<fifthwall_rectlist.size();i++)
			    	{
			    	fifthwall_rectlist.get(i).fifthwall_store_i=0;
			    	fifthwall_rectlist.get(i).fifthwall_store_j=0;
			    	fifthwall_rectlist.get(i).forthwall_store_i=0;
			    	fifthwall_rectlist.get(i).forthwall_store_j=0;
			    	fifthwall_rectlist.get(i).iscolided=false;
			    	fifthwall_rectlist.get(i).store_i=0;
			    	fifthwall_rectlist.get(i).store_j=0;
			    	fifthwall_rectlist.get(i).store_k=0;
			    	fifthwall_waterlist.get(i).setVisible(true);	
			    	}
			    	my_k=0;
			    	// countofinnerwater is static, so it would keep its value into the next round
			    	// unless it is cleared here.
			    	countofinnerwater=0;
			    	check_gamewin=false;
			    	checkwin=false;
			    	currentX = 0;
			  		angle = 0;
			  		currentY = 0;
			  		rotationAngleDegrees=0;
			    	// Every reset puts the score back to 6000 and restarts the timer from now.
			    	Levelpass.score=6000;
			    	curenttime=System.currentTimeMillis();
			    	finaltime=0;
			    	has_focus=false;
			    	myfocus=false;
			    	degree=0;
			    	is_upheli=false;
			    	is_downheli=false;
			    	previous_x=0;
			    	previous_y=0;
			    	is_up=false;
			    	is_down=false;
			    	degreeforfirstwall=0;
					degreeforsecondwall=0;
					degreeforthirdwall=0;
					degreeforforthwall=0;
					degreeforfifthwall=0;
					mydecrementdegreeforfirstwall=false;
					myincrementdegreeforfirstwall=false;
					mydecrementdegreeforsecondwall=false;
					myincrementdegreeforsecondwall=false;
					mydecrementdegreeforthirdwall=false;
					myincrementdegreeforthirdwall=false;
					myincrementdegreeforforthwall=false;
					mydecrementdegreeforforthwall=false;
					myincrementdegreeforfifthwall=false;
					mydecrementdegreeforfifthwall=false;
					first_wall_selected=false;
					second_wall_selected=false;
					third_wall_selected=false;
					forth_wall_selected=false;
					fifth_wall_selected=false;
					game_start=false;
					gamewin=false;
					count=1;
			    	check_gamewin=false;
			    	firsttimefor=false;
			    	checkwin=false;
			    	checklosecount=0;
	
			    	checklosecount=0;
			    	speed=2;
			    	randomnumber=0;
			    	is_outercolision=false;
			    	gamelose=false;
			    	windowfocus_called=false;
			    	gamewin=false;	
			    	pausemedia();
			    	waterbacksoundstate=true;
			    	// This path sets load to 40, where playagain sets it to 20.
			    	load=40;
			    	replaybuton.setEnabled(false);
			    	loadimage.setVisibility(View.VISIBLE);
			    	generaterandom();
		    		}
			}
    }
    
    // Resets the level state and the water animations to start the level again.
    public void playagain()
    {
    	replaybuton_trans.setEnabled(false);
    	replaybuton.setEnabled(false);
    	on_stop=true;
    	
    	countofinnerwater=0;
 	   for(int i=0;i<watercenterlist.size();i++){
 		   watercenterlist.get(i).stopAnimation();
 		   // Rewinding to tile 0 means the next run of each animation starts from its first frame.
 		   watercenterlist.get(i).setCurrentTileIndex(0);
 		   watercenterlist.get(i).setVisible(false);
 	   }
 	   myplay=false;
    	playersprite.setVisible(true);
    	// AndEngine's animate(long) takes the duration of each frame in milliseconds, so the
    	// player runs at 200 ms per frame.
    	playersprite.animate(200);
    	myjlist.clear();
    	mmlist.clear();
    	myseclist.clear();
    	int i;
    	for(i=0;i<firstwall_rectlist.size();i++)
    	{
    	firstwall_rectlist.get(i).fifthwall_store_i=0;
    	firstwall_rectlist.get(i).fifthwall_store_j=0;
    	firstwall_rectlist.get(i).forthwall_store_i=0;
    	firstwall_rectlist.get(i).forthwall_store_j=0;
    	firstwall_rectlist.get(i).iscolided=false;
    	firstwall_rectlist.get(i).store_i=0;
    	firstwall_rectlist.get(i).store_j=0;
    	firstwall_rectlist.get(i).store_k=0;
    	firstwall_waterlist.get(i).setVisible(false);	
    	}
    	for(i=0;i<secondwall_rectlist.size();i++)
    	{
    	secondwall_rectlist.get(i).fifthwall_store_i=0;
    	secondwall_rectlist.get(i).fifthwall_store_j=0;
    	secondwall_rectlist.get(i).forthwall_store_i=0;
    	secondwall_rectlist.get(i).forthwall_store_j=0;
    	secondwall_rectlist.get(i).iscolided=false;
    	secondwall_rectlist.get(i).store_i=0;
    	secondwall_rectlist.get(i).store_j=0;
    	secondwall_rectlist.get(i).store_k=0;
    	secondwall_waterlist.get(i).setVisible(false);	
    	}
    	for(i=0;i<thirdwall_rectlist.size();i++)
    	{
    	thirdwall_rectlist.get(i).fifthwall_store_i=0;
    	thirdwall_rectlist.get(i).fifthwall_store_j=0;
    	thirdwall_rectlist.get(i).forthwall_store_i=0;
    	thirdwall_rectlist.get(i).forthwall_store_j=0;
    	thirdwall_rectlist.get(i).iscolided=false;
    	thirdwall_rectlist.get(i).store_i=0;
    	thirdwall_rectlist.get(i).store_j=0;
    	thirdwall_rectlist.get(i).store_k=0;
    	thirdwall_waterlist.get(i).setVisible(false);	
    	}
    	for(i=0;i<forthwall_rectlist.size();i++)
    	{
    	forthwall_rectlist.get(i).fifthwall_store_i=0;
    	forthwall_rectlist.get(i).fifthwall_store_j=0;
    	forthwall_rectlist.get(i).forthwall_store_i=0;
    	forthwall_rectlist.get(i).forthwall_store_j=0;
    	forthwall_rectlist.get(i).iscolided=false;
    	forthwall_rectlist.get(i).store_i=0;
    	forthwall_rectlist.get(i).store_j=0;
    	forthwall_rectlist.get(i).store_k=0;
    	forthwall_waterlist.get(i).setVisible(false);	
    	}
    	for(i=0;i<fifthwall_rectlist.size();i++)
    	{
    	fifthwall_rectlist.get(i).fifthwall_store_i=0;
    	fifthwall_rectlist.get(i).fifthwall_store_j=0;
    	fifthwall_rectlist.get(i).forthwall_store_i=0;
    	fifthwall_rectlist.get(i).forthwall_store_j=0;
    	fifthwall_rectlist.get(i).iscolided=false;
    	fifthwall_rectlist.get(i).store_i=0;
    	fifthwall_rectlist.get(i).store_j=0;
    	fifthwall_rectlist.get(i).store_k=0;
    	fifthwall_waterlist.get(i).setVisible(true);	
    	}
    	my_k=0;
    	check_gamewin=false;
    	checkwin=false;
    	currentX = 0;
  		angle = 0;
  		currentY = 0;
  		rotationAngleDegrees=0;
    	Levelpass.score=6000;
    	curenttime=System.currentTimeMillis();
    	finaltime=0;
    	has_focus=false;
    	myfocus=false;
    	degree=0;
    	is_upheli=false;
    	is_downheli=false;
    	previous_x=0;
    	previous_y=0;
    	is_up=false;
    	is_down=false;
    	degreeforfirstwall=0;
		degreeforsecondwall=0;
		degreeforthirdwall=0;
		degreeforforthwall=0;
		degreeforfifthwall=0;
		mydecrementdegreeforfirstwall=false;
		myincrementdegreeforfirstwall=false;
		mydecrementdegreeforsecondwall=false;
		myincrementdegreeforsecondwall=false;
		mydecrementdegreeforthirdwall=false;
		myincrementdegreeforthirdwall=false;
		myincrementdegreeforforthwall=false;
		mydecrementdegreeforforthwall=false;
		myincrementdegreeforfifthwall=false;
		mydecrementdegreeforfifthwall=false;
		first_wall_selected=false;
		second_wall_selected=false;
		third_wall_selected=false;
		forth_wall_selected=false;
		fifth_wall_selected=false;
		game_start=false;
		gamewin=false;
		count=1;
    	check_gamewin=false;
    	firsttimefor=false;
    	checkwin=false;
    	checklosecount=0;

    	checklosecount=0;
    	speed=2;
    	randomnumber=0;
    	is_outercolision=false;
    	gamelose=false;
    	windowfocus_called=false;
    	gamewin=false;	
    	pausemedia();
    	waterbacksoundstate=true;
    	load=20;
    	replaybuton.setEnabled(false);
    	loadimage.setVisibility(View.VISIBLE);
    	generaterandom();
    
    }

    // Restarts the level by relaunching this activity.
    public void myclick1(View v) 
    {
		    // Instead of resetting fields, this replaces the whole activity. Only
		    // countofinnerwater, being static, carries over to the new instance.
		    if(v==replaybuton)
		    {
		    	replaybuton.setEnabled(false);
		    	Mainmenu.level_ref=null;	
		    	 finish();
				 Intent i = new Intent(this, Levelfive.class);
		         // CLEAR_TOP drops any activities above an existing Levelfive in the task before
		         // the new one is shown.
		         i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		         startActivity(i);
		         Levelfive s=null;
		         System.out.println("--------"+s);
		    }
    }
    
    
     
   
    // Links fifth-wall pieces to touching fourth-wall pieces; when a link breaks, the water
    // further down the chain (third and second wall) is cleared as well.
    public boolean  checkcolisionupdddddddddforouterrect()
    {  int i,j=0,r,t;
     if(fifthwall_rectlist.size()>0)
     {
     for(i=0;i<fifthwall_rectlist.size();i++)
     {
       for(j=0;j<forthwall_rectlist.size();j++)
       {
    	 if(fifthwall_rectlist.get(i).collidesWith(forthwall_rectlist.get(j)))
    	 {
    	 // A fifth-wall piece that touches the winning rectangle only has its water hidden. It is
    	 // never linked here, even while it also touches a fourth-wall piece.
    	 if(fifthwall_rectlist.get(i).collidesWith(winingrect))
    	 {
    		 fifthwall_waterlist.get(i).setVisible(false);
    	 }
    	 else if(fifthwall_rectlist.get(i).iscolided==false && forthwall_rectlist.get(j).iscolided==false)
    	 {
    	 // The pair's indices are stored on the fifth-wall piece so a later call can tell which
    	 // fourth-wall piece it was joined to.
    	 fifthwall_rectlist.get(i).store_i=i;
    	 fifthwall_rectlist.get(i).store_j=j;
    	 fifthwall_rectlist.get(i).iscolided=true;
    	 forthwall_rectlist.get(j).iscolided=true;
    	 fifthwall_waterlist.get(i).setVisible(true);
    	 forthwall_waterlist.get(j).setVisible(true);
    	 return true;
    	 }
    	 }
    	 else
    	 { if(fifthwall_rectlist.get(i).collidesWith(winingrect)){
    		 fifthwall_waterlist.get(i).setVisible(false);
    	 }
    		 
    	 // A link breaks only for the exact stored pair that is no longer touching. The iscolided
    	 // checks matter because a reset sets store_i and store_j to 0, which would otherwise
    	 // match pair (0,0).
    	 if(fifthwall_rectlist.get(i).store_i==i && fifthwall_rectlist.get(i).store_j==j && fifthwall_rectlist.get(i).iscolided==true && forthwall_rectlist.get(j).iscolided==true && forthwall_waterlist.get(j).isVisible())
    	 {
    	 fifthwall_rectlist.get(i).iscolided=false;
    	 forthwall_rectlist.get(j).iscolided=false;
    	 forthwall_waterlist.get(j).setVisible(false);
    	 // Breaking a link drains the chain downstream. Third-wall pieces touching the released
    	 // fourth-wall piece lose their water, and so do second-wall pieces touching those.
    	 for(r=0;r<thirdwall_rectlist.size();r++)
    	 {
    	   if(forthwall_rectlist.get(j).collidesWith(thirdwall_rectlist.get(r)))
    	   {	  
    		   if(myjlist.size()>0)
    		   myjlist.remove(thirdwall_rectlist.get(r).store_j);
    	   thirdwall_rectlist.get(r).iscolided=false;
    	   thirdwall_waterlist.get(r).setVisible(false);
    	   for(t=0;t<secondwall_rectlist.size();t++)
    	   {  
    		   if(thirdwall_rectlist.get(r).collidesWith(secondwall_rectlist.get(t)))
    	      {
    	       secondwall_rectlist.get(t).iscolided=false;
    		   secondwall_waterlist.get(t).setVisible(false);
    	      }  
    	   }
    	   }
    	  
    	 }
    	 }
    	 }	 
       } 
       }
      
  }
      return false;
    	  
      }
        
   /**
    * Shared by every instance of this activity, and reset by both myclick and playagain.
    */
   static int countofinnerwater=0;
    }
