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

import java.lang.reflect.Field;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LevelfiveTest {

	private static void back(Levelfive level) {
		level.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		level.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backAsksToQuitAndLiningUpTheOpeningsLetsThePlayerOutToTheGameClear() {
		ActivityController<Levelfive> asking = Robolectric.buildActivity(Levelfive.class).setup().windowFocusChanged(true);
		frames(30);
		Levelfive asked = asking.get();
		back(asked);
		assertFalse(asked.isFinishing());
		// The level plays on when the window focus comes back from the dialog; Robolectric does not
		// move the focus between windows, so the test does.
		asking.windowFocusChanged(false);
		Dialog quit = ShadowDialog.getLatestDialog();
		quit.findViewById(R.id.button_no).performClick();
		assertFalse(quit.isShowing());
		asking.windowFocusChanged(true);
		asked.wall1buton.performClick();
		int degree = asked.degreeforfirstwall;
		Play.touchScene(asked, MotionEvent.ACTION_DOWN, 0.75f);
		frames(5);
		Play.touchScene(asked, MotionEvent.ACTION_UP, 0.75f);
		assertTrue(asked.degreeforfirstwall > degree);
		back(asked);
		ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
		assertTrue(asked.isFinishing());

		Levelfive level = Play.start(Levelfive.class);
		assertEquals(View.VISIBLE, level.wall4buton.getVisibility());
		assertEquals(View.VISIBLE, level.wall5buton.getVisibility());
		// In layouts 3, 4 and 5 the fourth wall's openings are a degree from meeting the fifth's, and
		// in layout 1 they already meet: the water gets in whichever way the walls turn to the exit.
		// Deal rounds until layout 2.
		while (level.randomnumber != 2) {
			level.replaybuton.performClick();
			frames(45);
		}
		turnToZero(level, level.wall3buton, () -> level.degreeforthirdwall, () -> level.gamewin || level.gamelose);
		turnToZero(level, level.wall2buton, () -> level.degreeforsecondwall, () -> level.gamewin || level.gamelose);
		turnToZero(level, level.wall4buton, () -> level.degreeforforthwall, () -> level.gamewin || level.gamelose);

		assertTrue(level.gamewin);
		assertEquals(0f, level.forthwallnew.getRotation(), 0f);
		assertTrue(level.player_moving_home_sprite.isVisible());
		frames(11 * 60);
		assertEquals(100f, level.player_moving_home_sprite.getY(), 0f);
		assertTrue(level.isFinishing());
		Intent passed = shadowOf(level).getNextStartedActivity();
		assertEquals(Levelpass.class.getName(), passed.getComponent().getClassName());
		assertEquals("five", passed.getStringExtra("levelnum"));

		Levelpass pass = Robolectric.buildActivity(Levelpass.class, passed).setup().get();
		Touch.tap(pass.next_trans);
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
		AnimatedSprite flood = level.watercenterlist.get(level.my_k);
		assertTrue(flood.isVisible());
		Field crying = Levelfive.class.getDeclaredField("playercryingsprite");
		crying.setAccessible(true);
		assertTrue(((AnimatedSprite) crying.get(level)).isVisible());
		frames(2 * 60);
		assertFalse(flood.isAnimationRunning());
		assertEquals(View.VISIBLE, level.faillayout.getVisibility());
		assertFalse(level.wall1buton.isEnabled());

		Touch.tap(level.replaybuton_trans);
		assertEquals(View.GONE, level.faillayout.getVisibility());
		assertFalse(level.gamelose);
		assertFalse(flood.isVisible());
		frames(30);
		assertEquals(View.GONE, level.loadimage.getVisibility());
		assertTrue(level.wall1buton.isEnabled());
		assertEquals(6000, Levelpass.score);
	}
}
