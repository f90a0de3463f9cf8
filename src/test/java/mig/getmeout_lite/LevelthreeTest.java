/*
 * Plays level three through the shared Play helpers. The win test turns the first wall 45 degrees,
 * then lines up the fourth, third and first walls and follows the player out. It checks that
 * four.txt reads "ON" once Levelpass is built. The loss test turns only the third wall back so the
 * water reaches the centre. It then checks the flood's timing, the fail layout and what replay
 * restores. The last two tests pass the level's own fields to the shared low memory and stop
 * checks.
 */
package mig.getmeout_lite;

import static mig.getmeout_lite.Play.frames;
import static mig.getmeout_lite.Play.turnToZero;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelthreeTest {

	@Test
	public void backAsksToQuitAndLiningUpTheOpeningsLetsThePlayerOutAndUnlocksLevelFour() {
		Play.backAsksToQuit(Levelthree.class, level -> level.wall1buton, level -> level.degreeforfirstwall);
		Levelthree level = Play.start(Levelthree.class);
		assertEquals(View.VISIBLE, level.wall4buton.getVisibility());
		// In every layout wall two's top opening meets one of wall one's, and wall three, turned back,
		// would drag the water of the outer wall's side opening over it: wall one turns 45 degrees first.
		Play.hold(level, level.wall1buton, 45);
		turnToZero(level, level.wall4buton, () -> level.degreeforforthwall, () -> level.gamewin || level.gamelose);
		turnToZero(level, level.wall3buton, () -> level.degreeforthirdwall, () -> level.gamewin || level.gamelose);
		turnToZero(level, level.wall1buton, () -> level.degreeforfirstwall, () -> level.gamewin || level.gamelose);

		assertTrue(level.gamewin);
		// The first wall is turned last, so its sprite back at rotation 0 shows the winning turn
		// finished.
		assertEquals(0f, level.firstwallsprite.getRotation(), 0f);
		Intent passed = Play.walksOut(level, level.player_moving_home_sprite, "three");
		Robolectric.buildActivity(Levelpass.class, passed).setup();
		assertEquals("ON", new Option().readlevelfile(level, "four.txt"));
	}

	@Test
	public void waterReachingTheInnermostWallFloodsItAndReplayDealsANewRound() {
		Levelthree level = Play.start(Levelthree.class);
		assertEquals(View.VISIBLE, level.wall4buton.getVisibility());
		// Wall three, turned back, takes the water of the outer wall's side opening to wall two's top
		// opening, which meets one of wall one's.
		turnToZero(level, level.wall3buton, () -> level.degreeforthirdwall, () -> level.gamelose);

		assertTrue(level.gamelose);
		AnimatedSprite flood = level.watercenterlist.get(level.my_k);
		// The flood is checked after 30 frames. At that point its animation is still running and
		// the fail layout is still hidden.
		frames(30);
		assertTrue(flood.isVisible());
		assertTrue(flood.isAnimationRunning());
		assertTrue(level.playercryingsprite.isVisible());
		assertEquals(View.GONE, level.faillayout.getVisibility());
		// After 120 more frames the animation has ended, the fail layout shows, and the first and
		// fourth walls no longer take input.
		frames(2 * 60);
		assertFalse(flood.isAnimationRunning());
		assertEquals(View.VISIBLE, level.faillayout.getVisibility());
		assertFalse(level.wall1buton.isEnabled());
		assertFalse(level.wall4buton.isEnabled());

		// Replay hides the fail layout and the flood at once. Only 30 frames later is the loading
		// image gone and are both walls enabled again.
		Touch.tap(level.replaybuton_trans);
		assertEquals(View.GONE, level.faillayout.getVisibility());
		assertFalse(level.gamelose);
		assertFalse(flood.isVisible());
		frames(30);
		assertEquals(View.GONE, level.loadimage.getVisibility());
		assertTrue(level.wall1buton.isEnabled());
		assertTrue(level.wall4buton.isEnabled());
	}

	@Test
	public void lowMemoryClosesTheLevelAndItsStopAndDestroyRunClean() {
		Play.lowMemoryClosesTheLevel(Levelthree.class, level -> level.wall1buton);
	}

	@Test
	public void returningAfterStopPlaysAgainThoughAFrameRunsBeforeTheMainThreadHidesTheLoading() {
		Play.returnAfterStopPlaysAgain(Levelthree.class, level -> level.scene, level -> level.wall1buton, level -> level.degreeforfirstwall);
	}
}
