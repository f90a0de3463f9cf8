package mig.getmeout_lite;

import static mig.getmeout_lite.Play.frames;
import static mig.getmeout_lite.Play.turnToZero;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CopyOfLeveloneTest {

	@Test
	public void backAsksToQuitAndALossLikeLevelOnesOpensTheFailScreenOnce() {
		Play.backAsksToQuit(CopyOfLevelone.class, level -> level.wall1buton, level -> level.degreeforfirstwall);
		CopyOfLevelone level = Play.start(CopyOfLevelone.class);
		turnToZero(level, level.wall1buton, () -> level.degreeforfirstwall, () -> level.gamelose);
		turnToZero(level, level.wall2buton, () -> level.degreeforsecondwall, () -> level.gamelose);
		turnToZero(level, level.wall3buton, () -> level.degreeforthirdwall, () -> level.gamelose);
		assertTrue(level.gamelose);

		frames(2 * 60);
		assertTrue(level.isFinishing());
		frames(30);
		assertEquals("one", Play.startedOnce(level, Levelfail.class).getStringExtra("levelname"));
	}

	@Test
	public void lowMemoryClosesTheLevelAndItsStopAndDestroyRunClean() {
		ActivityController<CopyOfLevelone> screen = Robolectric.buildActivity(CopyOfLevelone.class).setup().windowFocusChanged(true);
		frames(30);
		CopyOfLevelone level = screen.get();
		// A finger turns the first wall as the system reports low memory.
		level.wall1buton.performClick();
		Play.touchScene(level, MotionEvent.ACTION_DOWN, 0.75f);
		level.onLowMemory();
		assertTrue(level.isFinishing());
		assertNull(Mainmenu.level_ref);
		frames(30);
		screen.pause().stop().destroy();
	}

	@Test
	public void returningAfterStopPlaysAgainThoughAFrameRunsBeforeTheMainThreadHidesTheLoading() {
		ActivityController<CopyOfLevelone> screen = Robolectric.buildActivity(CopyOfLevelone.class).setup().windowFocusChanged(true);
		frames(30);
		CopyOfLevelone level = screen.get();
		screen.windowFocusChanged(false).pause().stop().restart().resume().windowFocusChanged(true);
		// The engine's update thread counts the loading down and runs one more frame before the
		// main thread handles the message that ends the countdown.
		for (int i = 0; i < 5; i++) {
			level.scene.onUpdate(0.016f);
		}
		frames(30);
		assertEquals(View.GONE, level.loadimage.getVisibility());
		int before = level.degreeforfirstwall;
		Play.hold(level, level.wall1buton, 5);
		assertTrue(level.degreeforfirstwall > before);
	}
}
