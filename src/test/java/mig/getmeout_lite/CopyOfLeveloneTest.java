/*
 * Checks a copy of level one through the shared Play helpers: back asks to quit, turning all three
 * walls to zero loses, low memory closes the level, and returning after stop plays again. On a
 * loss the level must be finishing after 120 frames. Play.startedOnce must then yield a Levelfail
 * intent whose "levelname" is "one".
 */
package mig.getmeout_lite;

import static mig.getmeout_lite.Play.frames;
import static mig.getmeout_lite.Play.turnToZero;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
		// The further 30 frames give a repeat start of the fail screen time to appear, which
		// startedOnce is there to catch.
		frames(30);
		assertEquals("one", Play.startedOnce(level, Levelfail.class).getStringExtra("levelname"));
	}

	@Test
	public void lowMemoryClosesTheLevelAndItsStopAndDestroyRunClean() {
		Play.lowMemoryClosesTheLevel(CopyOfLevelone.class, level -> level.wall1buton);
	}

	@Test
	public void returningAfterStopPlaysAgainThoughAFrameRunsBeforeTheMainThreadHidesTheLoading() {
		Play.returnAfterStopPlaysAgain(CopyOfLevelone.class, level -> level.scene, level -> level.wall1buton, level -> level.degreeforfirstwall);
	}
}
