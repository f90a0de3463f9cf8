package mig.getmeout_lite;

import java.util.Random;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Activity for level four. Each of its five walls has a "new" twin sprite, and the twin always
 * gets the same rotation as the original.
 */
public class Levelfour extends BaseGameActivity {

	Sprite firstwallsprite;

	Sprite secondwallsprite;

	Sprite thirdwallsprite;

	Sprite forthwall;

	Sprite fifthwall;


	/**
	 * Twins of the five walls above. Every layout rotates a twin and its original together, so any
	 * new layout must set both.
	 */
	Sprite firstwallspritenew;

	Sprite secondwallspritenew;

	Sprite thirdwallspritenew;

	Sprite forthwallnew;

	Sprite fifthwallnew; 
	int randomnumber;

	/**
	 * These hold the angles of the last layout applied, in degrees as passed to setRotation. All
	 * start at 0.
	 */
	int degreeforfirstwall=0;
	int degreeforsecondwall=0;
	int degreeforthirdwall=0;
	int degreeforforthwall=0;
	int degreeforfifthwall=0;

	/**
	 * Must be assigned before generaterandom runs, or the first nextInt call throws.
	 */
	Random random;

	/** Picks one of six wall layouts at random and rotates each wall and its "new" twin to match. */
	public void generaterandom()
	{ 	
		// nextInt(6) gives 0..5, so randomnumber is 1..6 and exactly one branch below runs.
		randomnumber = random.nextInt(6) + 1;
		System.out.println("<<rand="+randomnumber);
		if (randomnumber == 1)
		{		
			degreeforfirstwall=90;
			degreeforthirdwall=140;
			degreeforforthwall=50;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			// Every branch sets all five walls, including the ones it leaves at 0. This stops an
			// angle from the previous layout staying on a wall.
			degreeforsecondwall=0;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			degreeforfifthwall=0;
			fifthwall.setRotation(degreeforfifthwall);
			fifthwallnew.setRotation(degreeforfifthwall);

		}
		else if(randomnumber == 2)
		{	
			degreeforforthwall=-50;
			degreeforthirdwall=50;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			degreeforfirstwall=0;
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			degreeforsecondwall=0;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			degreeforfifthwall=0;
			fifthwall.setRotation(degreeforfifthwall);
			fifthwallnew.setRotation(degreeforfifthwall);
		}

		else if(randomnumber == 3)
		{
			degreeforfifthwall=170;
			degreeforthirdwall=180;
			degreeforfirstwall=-90;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			fifthwall.setRotation(degreeforfifthwall);
			fifthwallnew.setRotation(degreeforfifthwall);
			degreeforsecondwall=0;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			degreeforforthwall=0;
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);

		}
		else if(randomnumber == 4)
		{
			// Layouts 4 and 6 differ only in the sign of the fourth wall, 50 here against -50.
			degreeforforthwall=50;
			degreeforthirdwall=150;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			degreeforfirstwall=0;
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			degreeforsecondwall=0;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			degreeforfifthwall=0;
			fifthwall.setRotation(degreeforfifthwall);
			fifthwallnew.setRotation(degreeforfifthwall);

		}
		else if(randomnumber == 5)
		{		
			degreeforforthwall=50;
			degreeforthirdwall=150;
			degreeforfirstwall=-90;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			degreeforsecondwall=0;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			degreeforfifthwall=0;
			fifthwall.setRotation(degreeforfifthwall);
			fifthwallnew.setRotation(degreeforfifthwall);
		}
		else if(randomnumber == 6)
		{ 
			degreeforforthwall=-50;
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			degreeforfirstwall=0;
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			degreeforsecondwall=0;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			degreeforthirdwall=150;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			degreeforfifthwall=0;
			fifthwall.setRotation(degreeforfifthwall);
			fifthwallnew.setRotation(degreeforfifthwall);

		}
	}

}
