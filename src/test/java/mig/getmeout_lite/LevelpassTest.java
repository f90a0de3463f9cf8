/*
 * Checks the pass screen built from a "levelnum" extra and the static Levelpass.score. Next goes
 * to the following level, or to Gameclear after five. Replay restarts the passed level and the
 * main menu finishes the screen. The score picks a status picture and a star count by band.
 * Passing levels one to four unlocks exactly the next level file.
 */
package mig.getmeout_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelpassTest {

	private static Levelpass pass(String level, int score) {
		// score is static, so it must be set before setup for the new screen to read it.
		Levelpass.score = score;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Levelpass.class).putExtra("levelnum", level);
		return Robolectric.buildActivity(Levelpass.class, intent).setup().get();
	}

	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private static String started(Levelpass screen) {
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void nextReplayAndMainMenuLeadOnFromThePassedLevel() {
		Levelpass screen = pass("two", 5000);
		Touch.tap(screen.next_trans);
		assertEquals(Levelthree.class.getName(), started(screen));
		assertTrue(screen.isFinishing());

		screen = pass("two", 5000);
		Touch.tap(screen.replay_trans);
		assertEquals(Leveltwo.class.getName(), started(screen));

		screen = pass("two", 5000);
		Touch.tap(screen.mainmenutrans);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void nextAfterLevelFiveIsTheGameClearScreen() {
		Levelpass screen = pass("five", 5000);
		Touch.tap(screen.next_trans);
		assertEquals(Gameclear.class.getName(), started(screen));
	}

	@Test
	public void scoreBandsGiveTheStatusStarsAndShownScoreAtTheirEdges() {
		// Scores come in pairs at each band's edge. 4500 and up gives ausome with three stars,
		// 3000 to 4499 great with two, 1500 to 2999 good with one, and below 1500 pass with none.
		int[] scores = {6000, 4500, 4499, 3000, 2999, 1500, 1499, 100, 99};
		int[] status = {R.drawable.ausome, R.drawable.ausome, R.drawable.great, R.drawable.great, R.drawable.good,
				R.drawable.good, R.drawable.pass, R.drawable.pass, R.drawable.pass};
		int[] stars = {3, 3, 2, 2, 1, 1, 0, 0, 0};
		for (int i = 0; i < scores.length; i++) {
			Levelpass screen = pass("one", scores[i]);
			assertEquals(status[i], background(screen.mystatus));
			int lit = 0;
			for (View star : new View[] {screen.firststar, screen.secondstar, screen.thirdstar}) {
				// A star counts as lit only when its background was created from starselected.
				lit += background(star) == R.drawable.starselected ? 1 : 0;
			}
			assertEquals("stars for " + scores[i], stars[i], lit);
			// The shown score never goes below 100: a score of 99 is shown as "100", since
			// Math.max(99, 100) is 100.
			assertEquals(String.valueOf(Math.max(scores[i], 100)), screen.scoretext.getText().toString());
		}
	}

	@Test
	public void passingEachLevelUnlocksTheNextOneToFive() {
		String[] levels = {"one", "two", "three", "four"};
		String[] files = {"two.txt", "three.txt", "four.txt", "five.txt"};
		Option option = new Option();
		for (int i = 0; i < levels.length; i++) {
			// Each file is checked "OFF" before its level is passed, and the file after it is
			// checked still "OFF" afterwards, so a pass unlocks only its own successor.
			assertEquals("OFF", option.readlevelfile(RuntimeEnvironment.getApplication(), files[i]));
			pass(levels[i], 5000);
			assertEquals("ON", option.readlevelfile(RuntimeEnvironment.getApplication(), files[i]));
			if (i + 1 < files.length) {
				assertEquals("OFF", option.readlevelfile(RuntimeEnvironment.getApplication(), files[i + 1]));
			}
		}
	}
}
