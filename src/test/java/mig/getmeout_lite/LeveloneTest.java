/*
 * Plays level one through the shared Play helpers. The win test avoids layout 1, turns the inner,
 * outer and middle walls back to zero, and follows the player out, then checks that two.txt reads
 * "ON" once Levelpass is built. The loss test lines the walls up innermost first so the water
 * reaches the centre. It then checks the fail layout, the disabled walls and what replay restores.
 * The last two tests hand the level's own fields to the shared low memory and stop checks.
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
public class LeveloneTest {

	@Test
	public void backAsksToQuitAndLiningUpTheOpeningsLetsThePlayerOutAndUnlocksLevelTwo() {
		Play.backAsksToQuit(Levelone.class, level -> level.wall1buton, level -> level.degreeforfirstwall);
		Levelone level = Play.start(Levelone.class);
		// In layout 1 the two inner openings face each other, so the water gets in whichever way the
		// walls turn to the exit: deal another round.
		while (level.randomnumber == 1) {
			// Replay deals until randomnumber is no longer 1, with 30 frames between deals so each
			// round is in place before the check.
			level.replaybuton.performClick();
			frames(30);
		}
		// The walls are turned in the order first, third, second.
		turnToZero(level, level.wall1buton, () -> level.degreeforfirstwall, () -> level.gamewin || level.gamelose);
		turnToZero(level, level.wall3buton, () -> level.degreeforthirdwall, () -> level.gamewin || level.gamelose);
		turnToZero(level, level.wall2buton, () -> level.degreeforsecondwall, () -> level.gamewin || level.gamelose);

		assertTrue(level.gamewin);
		// The second wall is turned last, so its sprite at rotation 0 shows the final turn
		// finished.
		assertEquals(0f, level.secondwallsprite.getRotation(), 0f);
		Intent passed = Play.walksOut(level, level.player_moving_home_sprite, "one");
		Robolectric.buildActivity(Levelpass.class, passed).setup();
		assertEquals("ON", new Option().readlevelfile(level, "two.txt"));
	}

	@Test
	public void waterReachingTheInnermostWallFloodsItAndReplayDealsANewRound() {
		Levelone level = Play.start(Levelone.class);
		// With the inner walls lined up first, the outer wall's opening lets the water in on its way.
		turnToZero(level, level.wall1buton, () -> level.degreeforfirstwall, () -> level.gamelose);
		turnToZero(level, level.wall2buton, () -> level.degreeforsecondwall, () -> level.gamelose);
		turnToZero(level, level.wall3buton, () -> level.degreeforthirdwall, () -> level.gamelose);

		assertTrue(level.gamelose);
		// The centre water and the crying player are visible at once, before the 120 frames in
		// which the flood animation runs out and the fail layout appears.
		assertTrue(level.watercentersprite.isVisible());
		assertTrue(level.playercryingsprite.isVisible());
		frames(2 * 60);
		assertFalse(level.watercentersprite.isAnimationRunning());
		assertEquals(View.VISIBLE, level.faillayout.getVisibility());
		assertFalse(level.wall1buton.isEnabled());

		// Replay clears the fail layout, gamelose and the centre water straight away. The loading
		// image stays until 30 frames pass, and only then does the first wall take input again.
		Touch.tap(level.replaybuton_trans);
		assertEquals(View.GONE, level.faillayout.getVisibility());
		assertFalse(level.gamelose);
		assertFalse(level.watercentersprite.isVisible());
		frames(30);
		assertEquals(View.GONE, level.loadimage.getVisibility());
		assertTrue(level.wall1buton.isEnabled());
		// The static Levelpass.score reads 6000 after replay, as in level five's test.
		assertEquals(6000, Levelpass.score);
	}

	@Test
	public void lowMemoryClosesTheLevelAndItsStopAndDestroyRunClean() {
		Play.lowMemoryClosesTheLevel(Levelone.class, level -> level.wall1buton);
	}

	@Test
	public void returningAfterStopPlaysAgainThoughAFrameRunsBeforeTheMainThreadHidesTheLoading() {
		Play.returnAfterStopPlaysAgain(Levelone.class, level -> level.scene, level -> level.wall1buton, level -> level.degreeforfirstwall);
	}
}
