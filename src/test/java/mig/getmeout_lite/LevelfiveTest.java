/*
 * Plays level five through the shared Play helpers, which start the level, hold and turn its wall
 * buttons, and step frames. The win test deals rounds until layout 2, turns three walls back to
 * zero and follows the player out through the pass screen to game clear. The loss test floods the
 * centre and checks that replay restores a playable round with a score of 6000. Fields the level
 * keeps private are read by reflection.
 */
package mig.getmeout_lite;

import static mig.getmeout_lite.Play.frames;
import static mig.getmeout_lite.Play.turnToZero;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.lang.reflect.Field;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelfiveTest {

	@Test
	public void backAsksToQuitAndLiningUpTheOpeningsLetsThePlayerOutToTheGameClear() {
		Play.backAsksToQuit(Levelfive.class, level -> level.wall1buton, level -> level.degreeforfirstwall);
		Levelfive level = Play.start(Levelfive.class);
		assertEquals(View.VISIBLE, level.wall4buton.getVisibility());
		assertEquals(View.VISIBLE, level.wall5buton.getVisibility());
		// Layout 2 is won by turning three walls straight back: deal rounds until it comes.
		while (level.randomnumber != 2) {
			// 45 frames pass between deals so the new round is in place before the loop checks
			// randomnumber again.
			level.replaybuton.performClick();
			frames(45);
		}
		turnToZero(level, level.wall3buton, () -> level.degreeforthirdwall, () -> level.gamewin || level.gamelose);
		turnToZero(level, level.wall2buton, () -> level.degreeforsecondwall, () -> level.gamewin || level.gamelose);
		turnToZero(level, level.wall4buton, () -> level.degreeforforthwall, () -> level.gamewin || level.gamelose);

		// The fourth wall, turned last, has its sprite back at rotation 0 once the round is won.
		assertTrue(level.gamewin);
		assertEquals(0f, level.forthwallnew.getRotation(), 0f);
		// walksOut is given the level name "five", and the intent it returns is what Levelpass is
		// built from.
		Intent passed = Play.walksOut(level, level.player_moving_home_sprite, "five");

		Levelpass pass = Robolectric.buildActivity(Levelpass.class, passed).setup().get();
		Touch.tap(pass.next_trans);
		// After level five, next leads to Gameclear instead of another level.
		assertEquals(Gameclear.class.getName(), shadowOf(pass).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void waterReachingTheInnermostWallFloodsItAndReplayDealsANewRound() throws ReflectiveOperationException {
		Levelfive level = Play.start(Levelfive.class);
		// The first round dealt (layout 3) has the second and third walls lined up and the fourth
		// wall's openings a degree from meeting the fifth's: with the first wall lined up too,
		// turning the fourth lets the water in.
		turnToZero(level, level.wall1buton, () -> level.degreeforfirstwall, () -> level.gamelose);
		turnToZero(level, level.wall4buton, () -> level.degreeforforthwall, () -> level.gamelose);

		assertTrue(level.gamelose);
		// my_k picks, out of watercenterlist, the centre water sprite that this loss made visible.
		AnimatedSprite flood = level.watercenterlist.get(level.my_k);
		assertTrue(flood.isVisible());
		// playercryingsprite is private in Levelfive, so it is read by reflection, as scene is in
		// the helper below.
		Field crying = Levelfive.class.getDeclaredField("playercryingsprite");
		crying.setAccessible(true);
		assertTrue(((AnimatedSprite) crying.get(level)).isVisible());
		// After 120 frames the flood animation has ended, the fail layout shows and the first wall
		// no longer takes input.
		frames(2 * 60);
		assertFalse(flood.isAnimationRunning());
		assertEquals(View.VISIBLE, level.faillayout.getVisibility());
		assertFalse(level.wall1buton.isEnabled());

		// Replay hides the fail layout and the flood and clears gamelose at once, but the loading
		// image goes, and the walls take input again, only after 30 more frames.
		Touch.tap(level.replaybuton_trans);
		assertEquals(View.GONE, level.faillayout.getVisibility());
		assertFalse(level.gamelose);
		assertFalse(flood.isVisible());
		frames(30);
		assertEquals(View.GONE, level.loadimage.getVisibility());
		assertTrue(level.wall1buton.isEnabled());
		// Levelpass.score is static and reads 6000 once replay has run.
		assertEquals(6000, Levelpass.score);
	}

	@Test
	public void returningAfterStopPlaysAgainThoughAFrameRunsBeforeTheMainThreadHidesTheLoading() {
		Play.returnAfterStopPlaysAgain(Levelfive.class, LevelfiveTest::scene, level -> level.wall1buton, level -> level.degreeforfirstwall);
	}

	/**
	 * Reads the private scene field for the shared stop test. Any reflection failure becomes an
	 * AssertionError, so the method reference needs no checked exception.
	 */
	private static Scene scene(Levelfive level) {
		try {
			Field scene = Levelfive.class.getDeclaredField("scene");
			scene.setAccessible(true);
			return (Scene) scene.get(level);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
