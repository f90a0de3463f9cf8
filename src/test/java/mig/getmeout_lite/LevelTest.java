/*
 * Checks the level select screen's locks, which follow the level files written through Option.
 * Level one always opens. A level whose file is not "ON" stays locked and starts nothing. The
 * reset button shows only once a later level is unlocked. Reset asks first: no keeps the files,
 * yes writes "OFF" to every level file. Each open() builds a new activity, so a file change shows
 * only after reopening.
 */
package mig.getmeout_lite;

import static mig.getmeout_lite.MainmenuTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

	private static Level open() {
		return Robolectric.buildActivity(Level.class).setup().get();
	}

	private static String started(Level level) {
		return shadowOf(level).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void levelOneOpensALockedLevelDoesNotAndAnUnlockedOneDoes() {
		Level level = open();
		assertEquals(View.VISIBLE, level.two_lock.getVisibility());
		assertEquals(View.GONE, level.resetscorebuton.getVisibility());
		Touch.tap(level.two_trans);
		// A tap on a locked level starts no activity at all, so the next started intent is null.
		assertNull(shadowOf(level).getNextStartedActivity());
		Touch.tap(level.one_trans);
		assertEquals(Levelone.class.getName(), started(level));
		assertTrue(level.isFinishing());

		// The unlock is written first and the screen reopened after, since the lock views were set
		// when the activity was built.
		new Option().writefile(level, "two.txt", "ON");
		level = open();
		assertEquals(View.GONE, level.two_lock.getVisibility());
		Touch.tap(level.two_trans);
		assertEquals(Leveltwo.class.getName(), started(level));
	}

	@Test
	public void resetAsksYesLocksEveryLevelAgainAndNoKeepsThem() {
		Option files = new Option();
		Level level = open();
		files.writefile(level, "three.txt", "ON");
		level = open();
		assertEquals(View.VISIBLE, level.resetscorebuton.getVisibility());

		level.resetscorebuton.performClick();
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("ON", files.readlevelfile(level, "three.txt"));
		assertEquals(View.GONE, level.three_lock.getVisibility());

		level.resetscorebuton.performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		// Yes writes "OFF" to all four level files, not only three.txt, the one unlocked above.
		for (String file : new String[] {"two.txt", "three.txt", "four.txt", "five.txt"}) {
			assertEquals("OFF", files.readlevelfile(level, file));
		}
		assertEquals(View.VISIBLE, level.three_lock.getVisibility());
		assertEquals(View.GONE, level.resetscorebuton.getVisibility());
	}
}
