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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LevelfourTest {

	@Test
	public void parkingTheInnermostWallLetsTheWallsLineUpAndUnlocksLevelFive() {
		Levelfour level = Play.start(Levelfour.class);
		level.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		level.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(level.isFinishing());
		Dialog quit = ShadowDialog.getLatestDialog();
		quit.findViewById(R.id.button_no).performClick();
		assertFalse(quit.isShowing());
		// The window gets its focus back from the dialog, and with it the engine runs again.
		level.onWindowFocusChanged(true);
		level.wall1buton.performClick();
		int degree = level.degreeforfirstwall;
		Play.touchScene(level, MotionEvent.ACTION_DOWN, 0.75f);
		frames(5);
		assertTrue(level.degreeforfirstwall > degree);
		level.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
		assertTrue(level.isFinishing());

		Levelfour played = Play.start(Levelfour.class);
		assertEquals(View.VISIBLE, played.wall4buton.getVisibility());
		assertEquals(View.VISIBLE, played.wall5buton.getVisibility());
		// Layouts 1, 3 and 5 start with the innermost wall turned: deal one where it stands at 0.
		while (played.degreeforfirstwall != 0) {
			played.replaybuton.performClick();
			frames(30);
		}
		// Turned 45 degrees, the innermost wall's openings meet none of the second wall's, so the
		// water can't get in while the third and fourth walls turn back through wet openings.
		played.wall1buton.performClick();
		Play.touchScene(played, MotionEvent.ACTION_DOWN, 0.75f);
		frames(45);
		Play.touchScene(played, MotionEvent.ACTION_UP, 0.75f);
		assertEquals(45, played.degreeforfirstwall);
		turnToZero(played, played.wall3buton, () -> played.degreeforthirdwall, () -> played.gamewin || played.gamelose);
		turnToZero(played, played.wall4buton, () -> played.degreeforforthwall, () -> played.gamewin || played.gamelose);
		turnToZero(played, played.wall1buton, () -> played.degreeforfirstwall, () -> played.gamewin || played.gamelose);

		assertTrue(played.gamewin);
		assertFalse(played.gamelose);
		assertEquals(0f, played.firstwallsprite.getRotation(), 0f);
		assertTrue(played.player_moving_home_sprite.isVisible());
		frames(11 * 60);
		assertEquals(100f, played.player_moving_home_sprite.getY(), 0f);
		assertTrue(played.isFinishing());
		Intent passed = shadowOf(played).getNextStartedActivity();
		assertEquals(Levelpass.class.getName(), passed.getComponent().getClassName());
		assertEquals("four", passed.getStringExtra("levelnum"));

		Robolectric.buildActivity(Levelpass.class, passed).setup();
		assertEquals("ON", new Option().readlevelfile(played, "five.txt"));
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
