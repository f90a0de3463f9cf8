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
public class LevelfourTest {

	@Test
	public void backAsksToQuitAndParkingTheInnermostWallLetsTheWallsLineUpAndUnlocksLevelFive() {
		Play.backAsksToQuit(Levelfour.class, level -> level.wall1buton, level -> level.degreeforfirstwall);
		Levelfour level = Play.start(Levelfour.class);
		assertEquals(View.VISIBLE, level.wall4buton.getVisibility());
		assertEquals(View.VISIBLE, level.wall5buton.getVisibility());
		// Layout 3 (walls -90, 0, 180, 0, 170): the third wall sweeps 180 degrees past the second
		// wall's openings, whose water must drain as it goes.
		while (level.randomnumber != 3) {
			level.replaybuton.performClick();
			frames(30);
		}
		// Parked at -45, the innermost wall's openings meet none of the second wall's.
		Play.hold(level, level.wall1buton, 45);
		assertEquals(-45, level.degreeforfirstwall);
		turnToZero(level, level.wall3buton, () -> level.degreeforthirdwall, () -> level.gamewin || level.gamelose);
		Play.hold(level, level.wall5buton, 10);
		Play.hold(level, level.wall1buton, -45);

		assertTrue(level.gamewin);
		assertFalse(level.gamelose);
		assertEquals(-90f, level.firstwallsprite.getRotation(), 0f);
		Intent passed = Play.walksOut(level, level.player_moving_home_sprite, "four");
		Robolectric.buildActivity(Levelpass.class, passed).setup();
		assertEquals("ON", new Option().readlevelfile(level, "five.txt"));
	}

	@Test
	public void waterReachingTheInnermostWallFloodsItAndReplayDealsANewRound() {
		Levelfour level = Play.start(Levelfour.class);
		// In every layout the third wall, turned straight back, brings one of its openings past a
		// wet one of the fourth wall, and the second wall carries the water on to the innermost.
		turnToZero(level, level.wall3buton, () -> level.degreeforthirdwall, () -> level.gamelose);

		assertTrue(level.gamelose);
		assertTrue(level.watercenterlist.get(level.my_k).isVisible());
		assertTrue(level.playercryingsprite.isVisible());
		assertEquals(View.GONE, level.faillayout.getVisibility());
		frames(2 * 60);
		assertFalse(level.watercenterlist.get(level.my_k).isAnimationRunning());
		assertEquals(View.VISIBLE, level.faillayout.getVisibility());
		assertFalse(level.wall1buton.isEnabled());
		assertFalse(level.wall5buton.isEnabled());

		Touch.tap(level.replaybuton_trans);
		assertEquals(View.GONE, level.faillayout.getVisibility());
		assertFalse(level.gamelose);
		frames(30);
		assertEquals(View.GONE, level.loadimage.getVisibility());
		assertTrue(level.wall1buton.isEnabled());
		assertTrue(level.wall5buton.isEnabled());
		assertEquals(View.VISIBLE, level.wall4buton.getVisibility());
		assertEquals(View.VISIBLE, level.wall5buton.getVisibility());
	}

	@Test
	public void lowMemoryClosesTheLevelAndItsStopAndDestroyRunClean() {
		Play.lowMemoryClosesTheLevel(Levelfour.class, level -> level.wall1buton);
	}

	@Test
	public void returningAfterStopPlaysAgainThoughAFrameRunsBeforeTheMainThreadHidesTheLoading() {
		Play.returnAfterStopPlaysAgain(Levelfour.class, level -> level.scene, level -> level.wall1buton, level -> level.degreeforfirstwall);
	}

	@Test
	public void waterDrainedFromOuterWallsLeavesTheInnerPiecesDry() {
		// Layout 3: the fifth wall turned back 10 degrees drains every inner piece, so turning the
		// innermost wall past the second wall's openings floods nothing.
		Levelfour level = startLayout(3);
		Play.hold(level, level.wall5buton, -10);
		Play.hold(level, level.wall1buton, 180);
		assertFalse(level.gamelose);

		// Layout 5: the third wall turns its piece 1 away from the one fourth piece that fed it
		// after another fourth piece, listed before it, had drained.
		level = startLayout(5);
		Play.hold(level, level.wall4buton, 30);
		Play.hold(level, level.wall2buton, -18);
		Play.hold(level, level.wall5buton, 34);
		Play.hold(level, level.wall5buton, -30);
		Play.hold(level, level.wall2buton, -33);
		Play.hold(level, level.wall4buton, 33);
		assertTrue(level.thirdwall_waterlist.get(1).isVisible());
		Play.hold(level, level.wall3buton, 36);
		assertFalse(level.thirdwall_waterlist.get(1).isVisible());
		assertFalse(level.gamelose);
	}

	private static Levelfour startLayout(int layout) {
		Levelfour level = Play.start(Levelfour.class);
		while (level.randomnumber != layout) {
			level.replaybuton.performClick();
			frames(30);
		}
		return level;
	}
}
