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

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LevelthreeTest {

	private static Dialog back(Levelthree level) {
		level.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		level.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void liningUpTheOpeningsLetsThePlayerOutAndUnlocksLevelFour() {
		Levelthree leaving = Play.start(Levelthree.class);
		back(leaving).findViewById(R.id.button_yes).performClick();
		assertTrue(leaving.isFinishing());

		Levelthree level = Play.start(Levelthree.class);
		assertEquals(View.VISIBLE, level.wall4buton.getVisibility());
		Dialog quit = back(level);
		assertTrue(quit.isShowing());
		assertFalse(level.isFinishing());
		quit.findViewById(R.id.button_no).performClick();
		assertFalse(quit.isShowing());
		// The closed dialog hands the window focus back, which restarts the engine (Robolectric
		// does not move the focus for dialogs).
		level.onWindowFocusChanged(true);
		// In every layout wall two's top opening meets one of wall one's, and wall three, turned back,
		// would drag the water of the outer wall's side opening over it: wall one turns 45 degrees first.
		int degree = level.degreeforfirstwall;
		level.wall1buton.performClick();
		Play.touchScene(level, MotionEvent.ACTION_DOWN, 0.75f);
		frames(45);
		Play.touchScene(level, MotionEvent.ACTION_UP, 0.75f);
		assertTrue(level.degreeforfirstwall > degree);
		turnToZero(level, level.wall4buton, () -> level.degreeforforthwall, () -> level.gamewin || level.gamelose);
		turnToZero(level, level.wall3buton, () -> level.degreeforthirdwall, () -> level.gamewin || level.gamelose);
		turnToZero(level, level.wall1buton, () -> level.degreeforfirstwall, () -> level.gamewin || level.gamelose);

		assertTrue(level.gamewin);
		assertEquals(0f, level.firstwallsprite.getRotation(), 0f);
		assertTrue(level.player_moving_home_sprite.isVisible());
		frames(11 * 60);
		assertEquals(100f, level.player_moving_home_sprite.getY(), 0f);
		assertTrue(level.isFinishing());
		Intent passed = shadowOf(level).getNextStartedActivity();
		assertEquals(Levelpass.class.getName(), passed.getComponent().getClassName());
		assertEquals("three", passed.getStringExtra("levelnum"));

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
		frames(30);
		assertTrue(flood.isVisible());
		assertTrue(flood.isAnimationRunning());
		assertTrue(level.playercryingsprite.isVisible());
		assertEquals(View.GONE, level.faillayout.getVisibility());
		frames(2 * 60);
		assertFalse(flood.isAnimationRunning());
		assertEquals(View.VISIBLE, level.faillayout.getVisibility());
		assertFalse(level.wall1buton.isEnabled());
		assertFalse(level.wall4buton.isEnabled());

		Touch.tap(level.replaybuton_trans);
		assertEquals(View.GONE, level.faillayout.getVisibility());
		assertFalse(level.gamelose);
		assertFalse(flood.isVisible());
		frames(30);
		assertEquals(View.GONE, level.loadimage.getVisibility());
		assertTrue(level.wall1buton.isEnabled());
		assertTrue(level.wall4buton.isEnabled());
	}
}
