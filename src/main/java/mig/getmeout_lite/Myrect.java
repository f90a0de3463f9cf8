package mig.getmeout_lite;

import org.anddev.andengine.entity.primitive.Rectangle;

/**************************************A class for moving walls*******************************************/	
public class Myrect extends Rectangle{
			/**
			 * Adds only public state fields. Position and size go straight to Rectangle.
			 */
			public Myrect(float pX, float pY, float pWidth, float pHeight) {
			
				super(pX, pY, pWidth, pHeight);
			}

			public int store_i,store_j,store_k;										// storing the moving directions
			public boolean iscolided=false;											// colision value of the put tiles
			public int fifthwall_store_i=0;
			public int fifthwall_store_j=0;
			public int forthwall_store_i=0;
			public int forthwall_store_j=0;
			
			/**
			 * This only delegates, so per-frame behaviour stays Rectangle's own.
			 */
			@Override
			protected void onManagedUpdate(float pSecondsElapsed){
			super.onManagedUpdate(pSecondsElapsed);
			}
			};
