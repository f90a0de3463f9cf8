/*
 * Robolectric tests of the pause screen that Levelone opens: resuming, leaving for the main menu,
 * and the sound and vibration toggles, which are saved in the same files the options screen uses.
 */
package mig.getmeout_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

	private static Resume pause(Levelone level) {
		level.pausebuton.performClick();
		assertEquals(Resume.class.getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
		// Robolectric does not launch the started activity, so a separate Resume is built to stand
		// for it.
		return Robolectric.buildActivity(Resume.class).setup().get();
	}

	@Test
	public void resumeReturnsToTheLevelAndMainMenuClosesTheLevelToo() {
		Levelone level = Play.start(Levelone.class);
		Resume resume = pause(level);
		Touch.tap(resume.resume_trans);
		assertTrue(resume.isFinishing());
		assertFalse(level.isFinishing());

		resume = pause(level);
		Touch.tap(resume.mainmenu_trans);
		assertTrue(resume.isFinishing());
		// Choosing Main menu from the pause screen finishes the level as well and clears
		// Mainmenu.level_ref.
		assertTrue(level.isFinishing());
		assertNull(Mainmenu.level_ref);
	}

	@Test
	public void soundAndVibrationTogglesAreSavedAndShownAgain() {
		Resume resume = Robolectric.buildActivity(Resume.class).setup().get();
		resume.sound.performClick();
		resume.vib.performClick();
		// An Option instance serves only to read the saved files, with the Resume screen as
		// context.
		Option files = new Option();
		assertEquals("OFF", files.readfile(resume, "sound.txt"));
		assertEquals("OFF", files.readfile(resume, "vib.txt"));

		resume = Robolectric.buildActivity(Resume.class).setup().get();
		// After OFF was saved, a new Resume shows the unselect drawables.
		assertEquals(R.drawable.sound_unselect_pause, shadowOf(resume.sound.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.vib_unselect_pause, shadowOf(resume.vib.getBackground()).getCreatedFromResId());
		resume.sound.performClick();
		assertEquals("ON", files.readfile(resume, "sound.txt"));
	}
}
