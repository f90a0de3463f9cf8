/*
 * Checks the fail screen opened for level one. Replay starts Levelone and finishes the screen. The
 * help icon starts Help without closing it. The main menu control finishes the screen.
 */
package mig.getmeout_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelfailTest {

	/** As CopyOfLevelone starts it when its level is lost. */
	private static Levelfail fail() {
		// The "levelname" of "one" is what the test expects replay to turn into a start of
		// Levelone.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Levelfail.class).putExtra("levelname", "one");
		return Robolectric.buildActivity(Levelfail.class, intent).setup().get();
	}

	private static String started(Levelfail screen) {
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void replayRestartsTheLevelMainMenuClosesHelpOpensHelp() {
		Levelfail screen = fail();
		Touch.tap(screen.replaybuton_trans);
		assertEquals(Levelone.class.getName(), started(screen));
		assertTrue(screen.isFinishing());

		// A new screen is opened because the first one is already finishing after replay.
		screen = fail();
		screen.helpiconbuton.performClick();
		assertEquals(Help.class.getName(), started(screen));
		Touch.tap(screen.mainmenubuton_trans);
		assertTrue(screen.isFinishing());
	}
}
