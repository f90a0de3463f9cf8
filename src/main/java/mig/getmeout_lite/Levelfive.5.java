package mig.getmeout_lite;
import android.content.Intent;

import java.util.ArrayList;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Levelfive extends BaseGameActivity {
	
	/**
	 * Each wall keeps two lists paired by index, so rect n and water sprite n belong together.
	 * Every loop indexes the water list with the rect index, so a water list must be at least as
	 * long as its rect list.
	 */
	private ArrayList<Myrect> fifthwall_rectlist = new ArrayList<Myrect>();
	private ArrayList<Sprite> fifthwall_waterlist = new ArrayList<Sprite>();
	private ArrayList<Myrect> forthwall_rectlist = new ArrayList<Myrect>();
	private ArrayList<Sprite> forthwall_waterlist = new ArrayList<Sprite>();
	private ArrayList<Myrect> thirdwall_rectlist = new ArrayList<Myrect>();
	private ArrayList<Sprite> thirdwall_waterlist = new ArrayList<Sprite>();
	private ArrayList<Myrect> secondwall_rectlist = new ArrayList<Myrect>();
	private ArrayList<Sprite> secondwall_waterlist = new ArrayList<Sprite>();
	private ArrayList<Myrect> firstwall_rectlist = new ArrayList<Myrect>();
	private ArrayList<Sprite> firstwall_waterlist = new ArrayList<Sprite>();
	ArrayList<Integer> myseclist = new ArrayList<Integer>();
	private ArrayList<Integer> myjlist = new ArrayList<Integer>();
	private ArrayList<Integer> mmlist= new ArrayList<Integer>();
	/**
	 * Each wall sprite has a twin here, and the snap in checkwiningcolision sets both to the same
	 * angle.
	 */
	Sprite firstwallspritenew,secondwallspritenew,thirdwallspritenew,forthwallnew,fifthwallnew;
	private Sprite firstwallsprite,secondwallsprite,thirdwallsprite,forthwall,fifthwall;
	private Myrect winingrect;
	private PathModifier.Path p;
	private PathModifier pm;
	AnimatedSprite player_moving_home_sprite;
	 private AnimatedSprite playersprite;
	 Myrect winleft,winright;
	Sound wallrotsound;
	
	boolean gamewin=false;
	
	/**
	 * Walks a chain of touching rects from the fifth wall through the fourth, third and second
	 * walls to the first. It hides the water of each link it finds, except on the fourth wall. The
	 * level is won only when the win rect touches a fifth-wall rect and every rect in the chain
	 * also touches both winleft and winright. Returns true on the first full chain and false
	 * otherwise. It also returns false when any exception is thrown, because the catch ends the
	 * walk.
	 */
	public boolean checkwiningcolision(){
		try{
		for(int u=0;u<fifthwall_rectlist.size();u++){
			
			
			if(winingrect.collidesWith(fifthwall_rectlist.get(u))){
				fifthwall_waterlist.get(u).setVisible(false);
				if(winleft.collidesWith(fifthwall_rectlist.get(u))&& winright.collidesWith(fifthwall_rectlist.get(u))){
					for(int i=0;i<forthwall_rectlist.size();i++){
				
				
					
					if(fifthwall_rectlist.get(u).collidesWith(forthwall_rectlist.get(i))){
						if(winleft.collidesWith(forthwall_rectlist.get(i))&& winright.collidesWith(forthwall_rectlist.get(i))){
							for(int j=0;j<thirdwall_rectlist.size();j++){
								
								if(forthwall_rectlist.get(i).collidesWith(thirdwall_rectlist.get(j))){
									thirdwall_waterlist.get(j).setVisible(false);
									if(winleft.collidesWith(thirdwall_rectlist.get(j))&& winright.collidesWith(thirdwall_rectlist.get(j))){	
							for(int k=0;k<secondwall_rectlist.size();k++){
								
								if(thirdwall_rectlist.get(j).collidesWith(secondwall_rectlist.get(k))){
									secondwall_waterlist.get(k).setVisible(false);
									if(winleft.collidesWith(secondwall_rectlist.get(k))&& winright.collidesWith(secondwall_rectlist.get(k))){	
							for(int l=0;l<firstwall_rectlist.size();l++){
								
								if(secondwall_rectlist.get(k).collidesWith(firstwall_rectlist.get(l))){
									firstwall_waterlist.get(l).setVisible(false);
									if(winleft.collidesWith(firstwall_rectlist.get(l))&& winright.collidesWith(firstwall_rectlist.get(l))){
										// The snap windows are 80 degrees wide around each
										// multiple of 90, up to plus or minus 270. Angles in the
										// 10-degree gaps keep their value, for example 45 or 135,
										// and so do angles beyond plus or minus 310. For example,
										// 37.5 becomes 0, 128 becomes 90 and -300 becomes -270.
										// Each wall sprite and its twin always get the same angle.
										System.out.println("<<first="+firstwallsprite.getRotation()+"second="+secondwallsprite.getRotation()+"third="+thirdwallsprite.getRotation());
										// snap every wall to the nearest right angle
										if(firstwallsprite.getRotation() > -40 && firstwallsprite.getRotation() < 40){
											firstwallsprite.setRotation(0);
											firstwallspritenew.setRotation(0);
										}
										if(firstwallsprite.getRotation() > 50 && firstwallsprite.getRotation() < 130){
											firstwallsprite.setRotation(90);
											firstwallspritenew.setRotation(90);
										}
										if(firstwallsprite.getRotation() < -50 && firstwallsprite.getRotation() > -130){
											firstwallsprite.setRotation(-90);
											firstwallspritenew.setRotation(-90);
										}
										if(firstwallsprite.getRotation() > 140 && firstwallsprite.getRotation() < 220){
											firstwallsprite.setRotation(180);
											firstwallspritenew.setRotation(180);
										}
										if(firstwallsprite.getRotation() < -140 && firstwallsprite.getRotation() > -220){
											firstwallsprite.setRotation(-180);
											firstwallspritenew.setRotation(-180);
										}
										if(firstwallsprite.getRotation() > 230 && firstwallsprite.getRotation() < 310){
											firstwallsprite.setRotation(270);
											firstwallspritenew.setRotation(270);
										}
										if(firstwallsprite.getRotation() < -230 && firstwallsprite.getRotation() > -310){
											firstwallsprite.setRotation(-270);
											firstwallspritenew.setRotation(-270);
										}
										if(secondwallsprite.getRotation() > -40 && secondwallsprite.getRotation() < 40){
											secondwallsprite.setRotation(0);
											secondwallspritenew.setRotation(0);
										}
										if(secondwallsprite.getRotation() > 50 && secondwallsprite.getRotation() < 130){
											secondwallsprite.setRotation(90);
											secondwallspritenew.setRotation(90);
										}
										if(secondwallsprite.getRotation() < -50 && secondwallsprite.getRotation() > -130){
											secondwallsprite.setRotation(-90);
											secondwallspritenew.setRotation(-90);
										}
										if(secondwallsprite.getRotation() > 140 && secondwallsprite.getRotation() < 220){
											secondwallsprite.setRotation(180);
											secondwallspritenew.setRotation(180);
										}
										if(secondwallsprite.getRotation() < -140 && secondwallsprite.getRotation() > -220){
											secondwallsprite.setRotation(-180);
											secondwallspritenew.setRotation(-180);
										}
										if(secondwallsprite.getRotation() > 230 && secondwallsprite.getRotation() < 310){
											secondwallsprite.setRotation(270);
											secondwallspritenew.setRotation(270);
										}
										if(secondwallsprite.getRotation() < -230 && secondwallsprite.getRotation() > -310){
											secondwallsprite.setRotation(-270);
											secondwallspritenew.setRotation(-270);
										}
										if(thirdwallsprite.getRotation() > -40 && thirdwallsprite.getRotation() < 40){
											thirdwallsprite.setRotation(0);
											thirdwallspritenew.setRotation(0);
										}
										if(thirdwallsprite.getRotation() > 50 && thirdwallsprite.getRotation() < 130){
											thirdwallsprite.setRotation(90);
											thirdwallspritenew.setRotation(90);
										}
										if(thirdwallsprite.getRotation() < -50 && thirdwallsprite.getRotation() > -130){
											thirdwallsprite.setRotation(-90);
											thirdwallspritenew.setRotation(-90);
										}
										if(thirdwallsprite.getRotation() > 140 && thirdwallsprite.getRotation() < 220){
											thirdwallsprite.setRotation(180);
											thirdwallspritenew.setRotation(180);
										}
										if(thirdwallsprite.getRotation() < -140 && thirdwallsprite.getRotation() > -220){
											thirdwallsprite.setRotation(-180);
											thirdwallspritenew.setRotation(-180);
										}
										if(thirdwallsprite.getRotation() > 230 && thirdwallsprite.getRotation() < 310){
											thirdwallsprite.setRotation(270);
											thirdwallspritenew.setRotation(270);
										}
										if(thirdwallsprite.getRotation() < -230 && thirdwallsprite.getRotation() > -310){
											thirdwallsprite.setRotation(-270);
											thirdwallspritenew.setRotation(-270);
										}
										if(forthwall.getRotation() > -40 && forthwall.getRotation() < 40){
											forthwall.setRotation(0);
											forthwallnew.setRotation(0);
										}
										if(forthwall.getRotation() > 50 && forthwall.getRotation() < 130){
											forthwall.setRotation(90);
											forthwallnew.setRotation(90);
										}
										if(forthwall.getRotation() < -50 && forthwall.getRotation() > -130){
											forthwall.setRotation(-90);
											forthwallnew.setRotation(-90);
										}
										if(forthwall.getRotation() > 140 && forthwall.getRotation() < 220){
											forthwall.setRotation(180);
											forthwallnew.setRotation(180);
										}
										if(forthwall.getRotation() < -140 && forthwall.getRotation() > -220){
											forthwall.setRotation(-180);
											forthwallnew.setRotation(-180);
										}
										if(forthwall.getRotation() > 230 && forthwall.getRotation() < 310){
											forthwall.setRotation(270);
											forthwallnew.setRotation(270);
										}
										if(forthwall.getRotation() < -230&& forthwall.getRotation() > -310){
											forthwall.setRotation(-270);
											forthwallnew.setRotation(-270);
										}
										if(fifthwall.getRotation() > -40 && fifthwall.getRotation() < 40){
											fifthwall.setRotation(0);
											fifthwallnew.setRotation(0);
										}
										if(fifthwall.getRotation() > 50 && fifthwall.getRotation() < 130){
											fifthwall.setRotation(90);
											fifthwallnew.setRotation(90);
										}
										if(fifthwall.getRotation() < -50 && fifthwall.getRotation() > -130){
											fifthwall.setRotation(-90);
											fifthwallnew.setRotation(-90);
										}
										if(fifthwall.getRotation() > 140 && fifthwall.getRotation() < 220){
											fifthwall.setRotation(180);
											fifthwallnew.setRotation(180);
										}
										if(fifthwall.getRotation() < -140 && fifthwall.getRotation() > -220){
											fifthwall.setRotation(-180);
											fifthwallnew.setRotation(-180);
										}
										if(fifthwall.getRotation() > 230 && fifthwall.getRotation() < 310){
											fifthwall.setRotation(270);
											fifthwallnew.setRotation(270);
										}
										if(fifthwall.getRotation() < -230 && fifthwall.getRotation() > -310){
											fifthwall.setRotation(-270);
											fifthwallnew.setRotation(-270);
										}
										// Once released, the sound cannot be played again. This
										// happens only on the winning path, which leaves the
										// activity.
										wallrotsound.release();
										handlernew.sendEmptyMessage(1);
										
										
										 // The path has two points and runs from the player's
										 // current position straight up to y=100, with x
										 // unchanged. PathModifier(10, p) spreads it over 10
										 // seconds.
										 p = new PathModifier.Path(2).to(playersprite.getX(), playersprite.getY()).to(playersprite.getX() , 100);
										 pm = new PathModifier(10, p);
										 // The player sprite is hidden and the moving-home sprite
										 // is shown in its place to follow the path.
										 playersprite.setVisible(false);
									 	 player_moving_home_sprite.setVisible(true);
				    				  	 player_moving_home_sprite.registerEntityModifier(pm);
				    				  	pm.setRemoveWhenFinished(true);
				    				  	pm.setPathModifierListener(new PathModifier.IPathModifierListener() {
											
											@Override
											public void onPathWaypointStarted(PathModifier arg0, IEntity arg1, int arg2) {
											}
											
											@Override
											public void onPathWaypointFinished(PathModifier arg0, IEntity arg1, int arg2) {
											}
											
											@Override
											public void onPathStarted(PathModifier arg0, IEntity arg1) {
											}
											
											@Override
											public void onPathFinished(PathModifier arg0, IEntity arg1) {
												player_moving_home_sprite.setVisible(false);
												String my_level="five";
												
												Levelfive.this.finish();
												Mainmenu.level_ref=null;
						  						 System.gc();
						  						 Intent i = new Intent(Levelfive.this,Levelpass.class);
						  						i.putExtra("levelnum", my_level);
						  					 	startActivity(i);
					  	    				 
											}
										});
										
										
										// The method returns right after the first full chain, so
										// the walls are snapped and the path started at most once
										// per call.
										gamewin=true;
										return true;
									}}}}}}}}}}}}}	
				}else{
					// This fifth-wall rect no longer touches the win rect, so it is marked not
					// collided and its water is shown again.
					fifthwall_rectlist.get(u).iscolided=false;
					fifthwall_waterlist.get(u).setVisible(true);
				}
			}
		}
			catch(Exception e1){
				
			}
		return false;
	}


/**
 * Compares every fifth-wall rect with every fourth-wall rect. For each pair, the fifth rect either
 * touches the win rect, touches only the fourth rect so a link is made, or touches neither so the
 * link is broken. Does nothing when the fifth-wall list is empty. Any exception ends the pass
 * without a message.
 */
public void checkcolisionforouterrect(){
	try{
	if(fifthwall_rectlist.size()>0){
		// The sizes are read once, before the loops.
		int fifthwall_rectlist_size=fifthwall_rectlist.size();
		int forthwall_rectlist_size=forthwall_rectlist.size();
		int thirdwall_size=thirdwall_rectlist.size();
		int secondwall_size=secondwall_rectlist.size();
	for(int i=0;i<fifthwall_rectlist_size;i++){
		for(int j=0;j<forthwall_rectlist_size;j++){
		
		
	if(fifthwall_rectlist.get(i).collidesWith(winingrect)){
		fifthwall_rectlist.get(i).iscolided=true;
		
		if(fifthwall_rectlist.get(i).collidesWith(forthwall_rectlist.get(j))){
			
			// Only a fourth-wall rect whose water still shows enters the win path. Its link fields
			// are zeroed, and the water is hidden from here down to the second wall.
			if(forthwall_waterlist.get(j).isVisible()==true){
					fifthwall_rectlist.get(i).fifthwall_store_i=0;
					fifthwall_rectlist.get(i).fifthwall_store_j=0;
					forthwall_rectlist.get(j).fifthwall_store_i=0;
					forthwall_rectlist.get(j).fifthwall_store_j=0;
				
					forthwall_rectlist.get(j).forthwall_store_i=0;
					forthwall_rectlist.get(j).forthwall_store_j=0;
				fifthwall_waterlist.get(i).setVisible(false);
				forthwall_waterlist.get(j).setVisible(false);
				
				for(int n=0;n<thirdwall_size;n++){
				if(forthwall_rectlist.get(j).collidesWith(thirdwall_rectlist.get(n))){
					
				
					if(thirdwall_waterlist.get(n).isVisible()==true){
					
					thirdwall_rectlist.get(n).iscolided=false;
					
					thirdwall_waterlist.get(n).setVisible(false);
				
					thirdwall_rectlist.get(n).forthwall_store_i=0;
					thirdwall_rectlist.get(n).forthwall_store_j=0;
					for(int z=0;z<secondwall_size;z++){
						if(thirdwall_rectlist.get(n).collidesWith(secondwall_rectlist.get(z))){
							if(secondwall_waterlist.get(z).isVisible()==true){
								
							
							secondwall_rectlist.get(z).iscolided=false;
							secondwall_waterlist.get(z).setVisible(false);
							}
						}
					}
					}
				}
				}
			}
		}
			// This runs once for every fourth-wall rect j while fifth-wall rect i touches the win
			// rect, whether or not j touches i.
			checkwiningcolision();
			}
	
	else if(fifthwall_rectlist.get(i).collidesWith(forthwall_rectlist.get(j))){
	
		// 0 in all four store fields means "no link". A link between i=0 and j=0 is also stored as
		// 0 and 0, so that pair passes this test again on every call.
		if(fifthwall_rectlist.get(i).fifthwall_store_i==0 && fifthwall_rectlist.get(i).fifthwall_store_j==0&&forthwall_rectlist.get(j).fifthwall_store_i==0 && forthwall_rectlist.get(j).fifthwall_store_j==0){
		System.out.println("<<fifthwall_colision="+(i+1)+"<<forthwall_colision="+(j+1));
		
			fifthwall_rectlist.get(i).fifthwall_store_i=i;
			fifthwall_rectlist.get(i).fifthwall_store_j=j;
			forthwall_rectlist.get(j).fifthwall_store_i=i;
			forthwall_rectlist.get(j).fifthwall_store_j=j;
			
			// contains and add box j to an Integer, so the list holds each fourth-wall index at
			// most once.
			if(!mmlist.contains(j)){
			mmlist.add(j);
			}
			fifthwall_rectlist.get(i).iscolided=true;
			forthwall_rectlist.get(j).iscolided=true;
			
			fifthwall_waterlist.get(i).setVisible(true);
			forthwall_waterlist.get(j).setVisible(true);
	
	}}else{
		// Only the pair that made the link may undo it, and only while the fourth wall's water
		// still shows. The fifth wall's water is left as it is.
		if(fifthwall_rectlist.get(i).fifthwall_store_i==i && fifthwall_rectlist.get(i).fifthwall_store_j==j&&forthwall_rectlist.get(j).fifthwall_store_i==i && forthwall_rectlist.get(j).fifthwall_store_j==j){
			
			if(forthwall_waterlist.get(j).isVisible()==true){
					
		fifthwall_rectlist.get(i).fifthwall_store_i=0;
		fifthwall_rectlist.get(i).fifthwall_store_j=0;
		
		forthwall_rectlist.get(j).fifthwall_store_i=0;
		forthwall_rectlist.get(j).fifthwall_store_j=0;
		System.out.println("<<elseeeeeeei="+i+"j="+j);
		System.out.println("<<fifthwall_colision_false="+(i+1)+"<<forthwall_colision_false="+(j+1));
		
		fifthwall_rectlist.get(i).iscolided=false;
		forthwall_rectlist.get(j).iscolided=false;
	forthwall_waterlist.get(j).setVisible(false);
		
		if(mmlist.size()>0){
		
			if(mmlist.contains(j)){
				
				// remove is called with an int, so it removes by position and not by value. That
				// is why indexOf turns the value j into its position first. The contains check
				// above keeps that position from being -1.
				mmlist.remove(mmlist.indexOf(j));
		}
		}
		
		int thirdrectlist_size=thirdwall_rectlist.size();
		for(int r=0;r<thirdrectlist_size;r++){
		if(forthwall_rectlist.get(j).collidesWith(thirdwall_rectlist.get(r))){
			
			
			// If r is not in myjlist, indexOf gives -1 and remove(-1) throws
			// IndexOutOfBoundsException. The catch prints it and the loop carries on. The same
			// holds for myseclist below.
			try{
				if(myjlist.size()>0){
				myjlist.remove(myjlist.indexOf(r));
				}
			}catch(Exception e){
				
				e.printStackTrace();
			}
			forthwall_rectlist.get(j).forthwall_store_i=0;
			forthwall_rectlist.get(j).forthwall_store_j=0;
			
			thirdwall_rectlist.get(r).forthwall_store_i=0;
			thirdwall_rectlist.get(r).forthwall_store_j=0;
			
			
			thirdwall_rectlist.get(r).iscolided=false;
			thirdwall_waterlist.get(r).setVisible(false);
		
			int secondrectlist_size=secondwall_rectlist.size();
			for(int t=0;t<secondrectlist_size;t++){
				if(thirdwall_rectlist.get(r).collidesWith(secondwall_rectlist.get(t))){
			
			try{
				if(myseclist.size()>0){
					System.out.println("value_t="+(t+1));
				myseclist.remove(myseclist.indexOf(t));
				}
			}catch(Exception e){
				
				e.printStackTrace();
			}
				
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
	return;
	}
	}catch(Exception e){
		
	}
	}
}
