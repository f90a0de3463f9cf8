package mig.getmeout_lite;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

// ...........................................................
// level of game
// about this class
/*
 * 
 * 1)this class is used to handle with colliosion nad core to game. 
 * 
 */
public class Levelfour extends BaseGameActivity {
	
	 long curenttime;
	long finaltime;
	
	 int randomnumber;
	
	 int my_k = 0;

	AnimatedSprite playersprite;
	int checklosecount;

	//...........................................................................
	//list.......................................
	ArrayList<Myrect> fifthwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Sprite> fifthwall_waterlist = new ArrayList<Sprite>();
	
	ArrayList<Myrect> forthwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Sprite> forthwall_waterlist = new ArrayList<Sprite>();
	
	ArrayList<Myrect> thirdwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Sprite> thirdwall_waterlist = new ArrayList<Sprite>();
	
	ArrayList<Myrect> secondwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Sprite> secondwall_waterlist = new ArrayList<Sprite>();
		
	ArrayList<Myrect> firstwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Sprite> firstwall_waterlist = new ArrayList<Sprite>();
	//................................................................................................................

	ArrayList<Integer> myjlist =  new ArrayList<Integer>();
	boolean is_upheli, is_downheli;
	static int countofinnerwater = 0;

	 ArrayList<Integer> mmlist = new ArrayList<Integer>();
	 ArrayList<Integer> myseclist = new ArrayList<Integer>();

	 ArrayList<AnimatedSprite> watercenterlist = new ArrayList<AnimatedSprite>();

	//...........................................................................................................................................
	 //rotation variables
	int degree = 0;
	int degreeforfirstwall = 0;
	int degreeforsecondwall = 0;
	int degreeforthirdwall = 0;
	int degreeforforthwall = 0;
	int degreeforfifthwall = 0;

	boolean mydecrementdegreeforfirstwall = false;
	boolean myincrementdegreeforfirstwall = false;
	boolean mydecrementdegreeforsecondwall = false;
	boolean myincrementdegreeforsecondwall = false;
	boolean mydecrementdegreeforthirdwall = false;
	boolean myincrementdegreeforthirdwall = false;
	boolean mydecrementdegreeforforthwall = false;
	boolean myincrementdegreeforforthwall = false;
	boolean mydecrementdegreeforfifthwall = false;
	boolean myincrementdegreeforfifthwall = false;

	boolean first_wall_selected = false;
	boolean second_wall_selected = false;
	boolean third_wall_selected = false;
	boolean forth_wall_selected = false;
	boolean fifth_wall_selected = false;
	
	//.......................................................
  //for sounds
	 boolean waterbacksoundstate = false;
	 boolean myplay = false;

	// ....................................................................................     
	     //for load image
	       int load=4;
	       LinearLayout loadimage;
	      
 //............................................................
	//for replay and play button
	   Button replaybuton;
		Button replaybuton_trans;
	
		 float previous_x, previous_y;
		boolean is_up, is_down;
	
	//........................................................................................

	// declaration of float to know user touch x and y
	float currentX;
	float currentY;
	
	//final value of rotation
	 float rotationAngleDegrees,angle;
	
	Myrect winingrect;

	// game state flags
	boolean myfocus = false;
	boolean gamelose = false;
	boolean is_outercolision;
	int count = 1;
	boolean checkwin = false;
	int speed = 2;
	boolean firsttimefor = false;
	boolean check_gamewin = false;
	boolean game_start = false;
	boolean gamewin = false;
	
  boolean has_focus = false;
  boolean windowfocus_called = false;
  
    //...........................................................
    //boolean to check and on off the handler
    boolean on_stop = false;
        
    // resets the level and starts it again when the replay button is pressed during play
    public void myclick(View v) {
    	// Only the replay button triggers a reset; clicks from any other view are ignored.
    	if (v == replaybuton) {
			// The button is disabled at once so a second tap cannot start a second reset while
			// this one runs.
			replaybuton.setEnabled(false);
			on_stop=true;
			// A reset happens only while the round is still running. After a win or a loss this
			// method does nothing beyond disabling the button and setting on_stop.
			if(!gamelose && !gamewin){
							
							myjlist.clear();
							mmlist.clear();
							myseclist.clear();
							//=====================================================
							for (int n = 0; n < firstwall_rectlist.size(); n++) {
								
								firstwall_rectlist.get(n).fifthwall_store_i=0;
								firstwall_rectlist.get(n).fifthwall_store_j=0;
								firstwall_rectlist.get(n).forthwall_store_i=0;
								firstwall_rectlist.get(n).forthwall_store_j=0;
								firstwall_rectlist.get(n).iscolided=false;
								firstwall_rectlist.get(n).store_i=0;
								firstwall_rectlist.get(n).store_j=0;
								firstwall_rectlist.get(n).store_k=0;

								firstwall_waterlist.get(n).setVisible(false);
								
							}
							//=======================
							for (int i1 = 0; i1 < secondwall_rectlist.size(); i1++) {
								
								secondwall_rectlist.get(i1).fifthwall_store_i=0;
								secondwall_rectlist.get(i1).fifthwall_store_j=0;
								secondwall_rectlist.get(i1).forthwall_store_i=0;
								secondwall_rectlist.get(i1).forthwall_store_j=0;
								secondwall_rectlist.get(i1).iscolided=false;
								secondwall_rectlist.get(i1).store_i=0;
								secondwall_rectlist.get(i1).store_j=0;
								secondwall_rectlist.get(i1).store_k=0;
								
								secondwall_waterlist.get(i1).setVisible(false);
								
							}
							//..............................................
							for (int j1 = 0; j1 < thirdwall_rectlist.size(); j1++) {
								
								thirdwall_rectlist.get(j1).fifthwall_store_i=0;
								thirdwall_rectlist.get(j1).fifthwall_store_j=0;
								thirdwall_rectlist.get(j1).forthwall_store_i=0;
								thirdwall_rectlist.get(j1).forthwall_store_j=0;
								thirdwall_rectlist.get(j1).iscolided=false;
								thirdwall_rectlist.get(j1).store_i=0;
								thirdwall_rectlist.get(j1).store_j=0;
								thirdwall_rectlist.get(j1).store_k=0;
								thirdwall_waterlist.get(j1).setVisible(false);
								
							}
							//............................................
							for (int k1 = 0; k1 < forthwall_rectlist.size(); k1++) {
								
								forthwall_rectlist.get(k1).fifthwall_store_i=0;
								forthwall_rectlist.get(k1).fifthwall_store_j=0;
								forthwall_rectlist.get(k1).forthwall_store_i=0;
								forthwall_rectlist.get(k1).forthwall_store_j=0;
								forthwall_rectlist.get(k1).iscolided=false;
								forthwall_rectlist.get(k1).store_i=0;
								forthwall_rectlist.get(k1).store_j=0;
								forthwall_rectlist.get(k1).store_k=0;
								forthwall_waterlist.get(k1).setVisible(false);
								
							}
							//......................................................
							for (int l1 = 0; l1 < fifthwall_rectlist.size(); l1++) {
								
								fifthwall_rectlist.get(l1).fifthwall_store_i=0;
								fifthwall_rectlist.get(l1).fifthwall_store_j=0;
								fifthwall_rectlist.get(l1).forthwall_store_i=0;
								fifthwall_rectlist.get(l1).forthwall_store_j=0;
								fifthwall_rectlist.get(l1).iscolided=false;
								fifthwall_rectlist.get(l1).store_i=0;
								fifthwall_rectlist.get(l1).store_j=0;
								fifthwall_rectlist.get(l1).store_k=0;
								fifthwall_waterlist.get(l1).setVisible(true);
								
							}
							
							//=====================================================

							countofinnerwater =0;
							my_k = 0;
							check_gamewin=false;
							checkwin=false;
				
							 currentX=0;
							 angle=0;
							 currentY=0;
							 rotationAngleDegrees=0;

							// The score starts again at 6000 for each new attempt.
							Levelpass.score=6000;

							// The round's start time is taken now, so time spent before the replay
							// does not count.
							curenttime=System.currentTimeMillis();
							
							finaltime=0;
								
							has_focus=false;
							
							myfocus = false;
							
							degree=0;
							
							is_upheli=false;is_downheli=false;
							
							//...........................................................................................
							 previous_x=0;
								 previous_y=0;
								 is_up=false;
								 is_down=false;
								 
								//rotation variables
										degreeforfirstwall = 0;
										degreeforsecondwall = 0;
										degreeforthirdwall = 0;
										degreeforforthwall = 0;
										degreeforfifthwall = 0;
										
										mydecrementdegreeforfirstwall = false;
										myincrementdegreeforfirstwall = false;
										mydecrementdegreeforsecondwall = false;
										myincrementdegreeforsecondwall = false;
										mydecrementdegreeforthirdwall = false;
										myincrementdegreeforthirdwall = false;
										myincrementdegreeforforthwall = false;
										mydecrementdegreeforforthwall = false;
										
										myincrementdegreeforfifthwall = false;
										mydecrementdegreeforfifthwall = false;
										
									 first_wall_selected = false;
										second_wall_selected = false;
										third_wall_selected = false;
										forth_wall_selected = false;
										fifth_wall_selected = false;
										
									game_start = false;
									gamewin = false;
									count=1;
									check_gamewin=false;
									firsttimefor=false;
									
								checkwin = false;
								
								checklosecount =0;
								
								checklosecount =0;
								
								speed  =2;
								
								randomnumber = 0;
								is_outercolision = false;
								gamelose = false;
								
								   windowfocus_called = false;
								   gamewin = false;
								   
								   pausemedia();
								 waterbacksoundstate =true;

								  //init for load
										load=20;
										replaybuton.setEnabled(false);
										loadimage.setVisibility(0);
										generaterandom();
			}
    }
	
    }
    
  //.............................................................
    public void playagain(){
		// Both replay buttons are disabled so neither can be tapped again during the restart.
		replaybuton_trans.setEnabled(false);
	 replaybuton.setEnabled(false);
		on_stop=true;
		// Unlike myclick, this reset has no win or loss check, so it also works after the round
		// has ended.
		countofinnerwater  = 0;
		
		// Each centre water animation is stopped and set back to its first frame and hidden, so a
		// restart never shows a half-played animation.
		for (int ii = 0; ii < watercenterlist.size(); ii++) {
			watercenterlist.get(ii).stopAnimation();
			watercenterlist.get(ii).setCurrentTileIndex(0);
			watercenterlist.get(ii).setVisible(false);
		}

		myplay = false;
		
		// The player sprite is shown and animated again at 200 ms per frame in case the round
		// ended with it hidden.
		playersprite.setVisible(true);
		playersprite.animate(200);
		
				myjlist.clear();
				mmlist.clear();
				myseclist.clear();
				//=====================================================
				for (int n = 0; n < firstwall_rectlist.size(); n++) {
					
					firstwall_rectlist.get(n).fifthwall_store_i=0;
					firstwall_rectlist.get(n).fifthwall_store_j=0;
					firstwall_rectlist.get(n).forthwall_store_i=0;
					firstwall_rectlist.get(n).forthwall_store_j=0;
					firstwall_rectlist.get(n).iscolided=false;
					firstwall_rectlist.get(n).store_i=0;
					firstwall_rectlist.get(n).store_j=0;
					firstwall_rectlist.get(n).store_k=0;

					firstwall_waterlist.get(n).setVisible(false);
					
				}
				//=======================
				for (int i1 = 0; i1 < secondwall_rectlist.size(); i1++) {
					
					secondwall_rectlist.get(i1).fifthwall_store_i=0;
					secondwall_rectlist.get(i1).fifthwall_store_j=0;
					secondwall_rectlist.get(i1).forthwall_store_i=0;
					secondwall_rectlist.get(i1).forthwall_store_j=0;
					secondwall_rectlist.get(i1).iscolided=false;
					secondwall_rectlist.get(i1).store_i=0;
					secondwall_rectlist.get(i1).store_j=0;
					secondwall_rectlist.get(i1).store_k=0;
					
					secondwall_waterlist.get(i1).setVisible(false);
					
				}
				//..............................................
				for (int j1 = 0; j1 < thirdwall_rectlist.size(); j1++) {
					
					thirdwall_rectlist.get(j1).fifthwall_store_i=0;
					thirdwall_rectlist.get(j1).fifthwall_store_j=0;
					thirdwall_rectlist.get(j1).forthwall_store_i=0;
					thirdwall_rectlist.get(j1).forthwall_store_j=0;
					thirdwall_rectlist.get(j1).iscolided=false;
					thirdwall_rectlist.get(j1).store_i=0;
					thirdwall_rectlist.get(j1).store_j=0;
					thirdwall_rectlist.get(j1).store_k=0;
					thirdwall_waterlist.get(j1).setVisible(false);
					
				}
				//............................................
				for (int k1 = 0; k1 < forthwall_rectlist.size(); k1++) {
					
					forthwall_rectlist.get(k1).fifthwall_store_i=0;
					forthwall_rectlist.get(k1).fifthwall_store_j=0;
					forthwall_rectlist.get(k1).forthwall_store_i=0;
					forthwall_rectlist.get(k1).forthwall_store_j=0;
					forthwall_rectlist.get(k1).iscolided=false;
					forthwall_rectlist.get(k1).store_i=0;
					forthwall_rectlist.get(k1).store_j=0;
					forthwall_rectlist.get(k1).store_k=0;
					forthwall_waterlist.get(k1).setVisible(false);
					
				}
				//......................................................
				for (int l1 = 0; l1 < fifthwall_rectlist.size(); l1++) {
					
					fifthwall_rectlist.get(l1).fifthwall_store_i=0;
					fifthwall_rectlist.get(l1).fifthwall_store_j=0;
					fifthwall_rectlist.get(l1).forthwall_store_i=0;
					fifthwall_rectlist.get(l1).forthwall_store_j=0;
					fifthwall_rectlist.get(l1).iscolided=false;
					fifthwall_rectlist.get(l1).store_i=0;
					fifthwall_rectlist.get(l1).store_j=0;
					fifthwall_rectlist.get(l1).store_k=0;
					// As in myclick, only the fifth wall's water is visible when the round starts.
					fifthwall_waterlist.get(l1).setVisible(true);
					
				}
				
				//=====================================================

				my_k =0;
				check_gamewin = false;
				checkwin=false;
								
				 currentX=0;
				 angle=0;
				 currentY=0;
				 rotationAngleDegrees=0;

				Levelpass.score=6000;

				curenttime=System.currentTimeMillis();
			
				finaltime=0;
					
				has_focus=false;
				
				myfocus = false;
				
				degree=0;
				
				is_upheli=false;is_downheli=false;
				
				//...........................................................................................
					 previous_x=0;
					 previous_y=0;
					 is_up=false;
					 is_down=false;
					 
					//rotation variables
							degreeforfirstwall = 0;
							degreeforsecondwall = 0;
							degreeforthirdwall = 0;
							degreeforforthwall = 0;
							degreeforfifthwall = 0;
							
							mydecrementdegreeforfirstwall = false;
							myincrementdegreeforfirstwall = false;
							mydecrementdegreeforsecondwall = false;
							myincrementdegreeforsecondwall = false;
							mydecrementdegreeforthirdwall = false;
							myincrementdegreeforthirdwall = false;
							myincrementdegreeforforthwall = false;
							mydecrementdegreeforforthwall = false;
							
							myincrementdegreeforfifthwall = false;
							mydecrementdegreeforfifthwall = false;
							
						 first_wall_selected = false;
							second_wall_selected = false;
							third_wall_selected = false;
							forth_wall_selected = false;
							fifth_wall_selected = false;
							
						game_start = false;
						gamewin = false;
						count=1;
						check_gamewin=false;
						firsttimefor=false;
						
					checkwin = false;
					
					checklosecount =0;
					
					checklosecount =0;
					
					speed  =2;
					
					randomnumber = 0;
					is_outercolision = false;
					gamelose = false;
					
					   windowfocus_called = false;
					   gamewin = false;
					   
					   pausemedia();
					 waterbacksoundstate =true;

					  //init for load
							load=20;
							replaybuton.setEnabled(false);
							loadimage.setVisibility(0);
							generaterandom();
  }
    
  //....................................................................
    public void myclick1(View v) {
    	if(v==replaybuton){
			replaybuton.setEnabled(false);
			// The main menu's reference to this level is cleared before finish(), so nothing keeps
			// a handle to the instance being closed.
			Mainmenu.level_ref=null;
			finish();
			// Replay here relaunches the whole activity instead of resetting fields. CLEAR_TOP
			// removes any instance still on the stack, so only one copy of this level is left.
			Intent i = new Intent(this, Levelfour.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			Levelfour levelfive = null;
			System.out.println("--------" + levelfive);
		}
    }
   
    // links fifth-wall pieces to touching fourth-wall pieces, and clears water
    // further down the chain when a previously linked pair no longer touches
    public boolean checkcolisionupdddddddddforouterrect(){
			
		// Each call links at most one new pair and returns true at once, so a chain of links
		// builds up over repeated calls.
		if(fifthwall_rectlist.size()>0){
			for (int i = 0; i < fifthwall_rectlist.size(); i++) {
			
					for (int j = 0; j < forthwall_rectlist.size(); j++) {
						
						// A fifth-wall piece is compared against every fourth-wall piece, so a
						// single fifth piece can touch several fourth pieces.
						if(fifthwall_rectlist.get(i).collidesWith(forthwall_rectlist.get(j))){

							// A fifth piece that touches the winning rect has its water hidden and
							// is never linked on that pass.
							if(fifthwall_rectlist.get(i).collidesWith(winingrect)){
								fifthwall_waterlist.get(i).setVisible(false);
							}else{
								 // Both pieces must still be unlinked, so each piece can belong to
								 // only one pair at a time.
								 if(!fifthwall_rectlist.get(i).iscolided && !forthwall_rectlist.get(j).iscolided){
									
									// The indices of the pair are stored so the unlink branch can
									// later tell that this exact pair has come apart.
									fifthwall_rectlist.get(i).store_i = i;
									fifthwall_rectlist.get(i).store_j = j;
									fifthwall_rectlist.get(i).iscolided=true;
									forthwall_rectlist.get(j).iscolided = true;
									
									fifthwall_waterlist.get(i).setVisible(true);
									forthwall_waterlist.get(j).setVisible(true);
									
									return true;
								}
							}
		
						}//colisionn
						else{
							
							if(fifthwall_rectlist.get(i).collidesWith(winingrect)){
								fifthwall_waterlist.get(i).setVisible(false);
							}
										
							 // Unlinking happens only for the pair whose indices were stored on
							 // the fifth piece. Other fourth pieces that merely stopped touching
							 // are left alone.
							 if(fifthwall_rectlist.get(i).store_i==i && fifthwall_rectlist.get(i).store_j==j){
									
									if(fifthwall_rectlist.get(i).iscolided && forthwall_rectlist.get(j).iscolided ){
										
										// The fourth piece's visible water serves as the sign that
										// the link is still live. Once it is hidden, this branch
										// is skipped on later calls.
										if(forthwall_waterlist.get(j).isVisible()){
											
											fifthwall_rectlist.get(i).iscolided=false;
											forthwall_rectlist.get(j).iscolided = false;
											
											forthwall_waterlist.get(j).setVisible(false);
											
											// Clearing spreads only two levels further, to third
											// pieces that touch this fourth piece and to second
											// pieces that touch those third pieces. First-wall
											// water is not cleared here.
											for ( int r = 0; r < thirdwall_rectlist.size(); r++) {
												// colide
												if(forthwall_rectlist.get(j).collidesWith(thirdwall_rectlist.get(r))){
													
													// The list is checked for being empty before
													// anything is removed from it.
													if(myjlist.size()>0){
														  myjlist.remove(thirdwall_rectlist.get(r).store_j);
													}
													
													thirdwall_rectlist.get(r).iscolided = false;
													thirdwall_waterlist.get(r).setVisible(false);
													
													for ( int t = 0; t < secondwall_rectlist.size(); t++) {
														
														if(thirdwall_rectlist.get(r).collidesWith(secondwall_rectlist.get(t))){
															secondwall_rectlist.get(t).iscolided = false;
															secondwall_waterlist.get(t).setVisible(false);
														}
													}
												}
											}
										}
									}
								 }
						}
				}//inner loop 1st
					
			}
			
		}
		
    	// Returns false when no new link was made on this call, including when the fifth wall has
    	// no pieces.
    	return false;
		
	}

}
