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
		// Layouts 1, 3 and 5 start with the innermost wall turned: deal one where it stands at 0.
		while (level.degreeforfirstwall != 0) {
			level.replaybuton.performClick();
			frames(30);
		}
		// Turned 45 degrees, the innermost wall's openings meet none of the second wall's, so the
		// water can't get in while the third and fourth walls turn back through wet openings.
		Play.hold(level, level.wall1buton, 45);
		assertEquals(45, level.degreeforfirstwall);
		turnToZero(level, level.wall3buton, () -> level.degreeforthirdwall, () -> level.gamewin || level.gamelose);
		turnToZero(level, level.wall4buton, () -> level.degreeforforthwall, () -> level.gamewin || level.gamelose);
		turnToZero(level, level.wall1buton, () -> level.degreeforfirstwall, () -> level.gamewin || level.gamelose);

		assertTrue(level.gamewin);
		assertFalse(level.gamelose);
		assertEquals(0f, level.firstwallsprite.getRotation(), 0f);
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
}
