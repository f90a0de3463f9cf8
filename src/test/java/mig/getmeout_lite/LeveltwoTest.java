package mig.getmeout_lite;

import static mig.getmeout_lite.Play.frames;
import static mig.getmeout_lite.Play.turnToZero;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LeveltwoTest {

	@Test
	public void liningUpTheOpeningsLetsThePlayerOutAndUnlocksLevelThree() {
		ActivityController<Leveltwo> screen = Robolectric.buildActivity(Leveltwo.class).setup().windowFocusChanged(true);
		frames(30);
		Leveltwo level = screen.get();
		assertEquals(View.VISIBLE, level.wall4buton.getVisibility());
		level.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		level.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(level.isFinishing());
		// On a device the dialog takes the window focus and gives it back when it closes, which
		// restarts the engine; Robolectric leaves focus alone, so hand it over here.
		screen.windowFocusChanged(false);
		Dialog quit = ShadowDialog.getLatestDialog();
		quit.findViewById(R.id.button_no).performClick();
		assertFalse(quit.isShowing());
		screen.windowFocusChanged(true);
		level.wall1buton.performClick();
		int degree = level.degreeforfirstwall;
		Play.touchScene(level, MotionEvent.ACTION_DOWN, 0.75f);
		frames(5);
		Play.touchScene(level, MotionEvent.ACTION_UP, 0.75f);
		assertTrue(level.degreeforfirstwall > degree);

		// Replay deals a fresh round. In layout 4 the third wall's openings face the fourth wall's side
		// openings, so turning either of them to 0 lets the water in: deal another round.
		do {
			level.replaybuton.performClick();
			frames(30);
		} while (level.randomnumber == 4);
		turnToZero(level, level.wall4buton, () -> level.degreeforforthwall, () -> level.gamewin || level.gamelose);
		turnToZero(level, level.wall1buton, () -> level.degreeforfirstwall, () -> level.gamewin || level.gamelose);
		turnToZero(level, level.wall3buton, () -> level.degreeforthirdwall, () -> level.gamewin || level.gamelose);

		assertTrue(level.gamewin);
		assertEquals(0f, level.thirdwallsprite.getRotation(), 0f);
		assertTrue(level.player_moving_home_sprite.isVisible());
		frames(11 * 60);
		assertEquals(100f, level.player_moving_home_sprite.getY(), 0f);
		assertTrue(level.isFinishing());
		Intent passed = shadowOf(level).getNextStartedActivity();
		assertEquals(Levelpass.class.getName(), passed.getComponent().getClassName());
		assertEquals("two", passed.getStringExtra("levelnum"));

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
		frames(2 * 60);
		assertFalse(level.watercenterlist.get(level.my_k).isAnimationRunning());
		assertEquals(View.VISIBLE, level.faillayout.getVisibility());
		assertFalse(level.wall1buton.isEnabled());
		assertFalse(level.wall4buton.isEnabled());

		Touch.tap(level.replaybuton_trans);
		assertEquals(View.GONE, level.faillayout.getVisibility());
		assertFalse(level.gamelose);
		frames(30);
		assertEquals(View.GONE, level.loadimage.getVisibility());
		assertTrue(level.wall1buton.isEnabled());
		assertTrue(level.wall4buton.isEnabled());
		assertEquals(6000, Levelpass.score);

		// Back in the new round asks again; Yes leaves.
		level.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(level.isFinishing());
		ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
		assertTrue(level.isFinishing());
	}
}
