/*
 * Robolectric tests that play level two through the Play helpers: quitting with back, winning by
 * turning walls, flooding, low memory and returning after a stop. Each test drives a real
 * activity, lets engine frames pass on the main looper and reads the level's public fields, such
 * as the dealt layout in randomnumber and the gamewin and gamelose flags.
 */
package mig.getmeout_lite;

import static mig.getmeout_lite.Play.frames;
import static mig.getmeout_lite.Play.turnToZero;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeveltwoTest {

	@Test
	public void backAsksToQuitAndLiningUpTheOpeningsLetsThePlayerOutAndUnlocksLevelThree() {
		// The helper starts and finishes its own instance, so the level below is a fresh start.
		Play.backAsksToQuit(Leveltwo.class, level -> level.wall1buton, level -> level.degreeforfirstwall);
		Leveltwo level = Play.start(Leveltwo.class);
		assertEquals(View.VISIBLE, level.wall4buton.getVisibility());
		// In layout 4 the third wall's openings face the fourth wall's side openings, so turning
		// either of them to 0 lets the water in: deal another round.
		while (level.randomnumber == 4) {
			// Replay deals a new layout; the 30 frames match the loading wait of Play.start before
			// randomnumber is checked again.
			level.replaybuton.performClick();
			frames(30);
		}
		// The fourth and first walls go to 0 before the third. The round-over check ends any turn
		// early, so an unexpected loss shows up in the assertion rather than as a 400-frame wait.
		turnToZero(level, level.wall4buton, () -> level.degreeforforthwall, () -> level.gamewin || level.gamelose);
		turnToZero(level, level.wall1buton, () -> level.degreeforfirstwall, () -> level.gamewin || level.gamelose);
		turnToZero(level, level.wall3buton, () -> level.degreeforthirdwall, () -> level.gamewin || level.gamelose);

		assertTrue(level.gamewin);
		// A win leaves the third wall's sprite at exactly 0 degrees, hence the zero tolerance.
		assertEquals(0f, level.thirdwallsprite.getRotation(), 0f);
		Intent passed = Play.walksOut(level, level.player_moving_home_sprite, "two");
		// Levelpass is set up with the intent the level sent; after that, three.txt must read ON.
		Robolectric.buildActivity(Levelpass.class, passed).setup();
		assertEquals("ON", new Option().readlevelfile(level, "three.txt"));
	}

	@Test
	public void waterReachingTheInnermostWallFloodsItAndReplayDealsANewRound() {
		Leveltwo level = Play.start(Leveltwo.class);
		assertEquals(View.VISIBLE, level.wall4buton.getVisibility());
		// In layout 1 the third wall's opening reaches the exit and wins; in the others it passes an
		// opening of the fourth wall on its way to 0, and the water runs in to the first wall.
		while (level.randomnumber == 1) {
			level.replaybuton.performClick();
			frames(30);
		}
		turnToZero(level, level.wall3buton, () -> level.degreeforthirdwall, () -> level.gamelose);

		assertTrue(level.gamelose);
		frames(1);
		assertTrue(level.watercenterlist.get(level.my_k).isVisible());
		assertTrue(level.playercryingsprite.isVisible());
		assertEquals(View.GONE, level.faillayout.getVisibility());
		// Two seconds of frames let the flood animation end; only then does the fail screen show
		// and the walls stop taking clicks.
		frames(2 * 60);
		assertFalse(level.watercenterlist.get(level.my_k).isAnimationRunning());
		assertEquals(View.VISIBLE, level.faillayout.getVisibility());
		assertFalse(level.wall1buton.isEnabled());
		assertFalse(level.wall4buton.isEnabled());

		// The replay button on the fail screen acts on touch, so it is tapped, not clicked.
		Touch.tap(level.replaybuton_trans);
		assertEquals(View.GONE, level.faillayout.getVisibility());
		assertFalse(level.gamelose);
		frames(30);
		assertEquals(View.GONE, level.loadimage.getVisibility());
		assertTrue(level.wall1buton.isEnabled());
		assertTrue(level.wall4buton.isEnabled());
		assertEquals(6000, Levelpass.score);
	}

	@Test
	public void lowMemoryClosesTheLevelAndItsStopAndDestroyRunClean() {
		Play.lowMemoryClosesTheLevel(Leveltwo.class, level -> level.wall1buton);
	}

	@Test
	public void returningAfterStopPlaysAgainThoughAFrameRunsBeforeTheMainThreadHidesTheLoading() {
		Play.returnAfterStopPlaysAgain(Leveltwo.class, level -> level.scene, level -> level.wall1buton, level -> level.degreeforfirstwall);
	}
}
