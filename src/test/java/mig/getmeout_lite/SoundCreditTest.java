/*
 * Robolectric test that the sound credits screen lists five numbered sounds, each with its author
 * line.
 */
package mig.getmeout_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundCreditTest {

	@Test
	public void showsTheFiveCredits() {
		SoundCredit credits = Robolectric.buildActivity(SoundCredit.class).setup().get();
		// Ids come in pairs: the even index holds a sound's line, the next one its author's.
		int[] ids = {R.id.textView11, R.id.textView12, R.id.textView13, R.id.textView14, R.id.textView15,
				R.id.textView16, R.id.TextView17, R.id.TextView18, R.id.TextView19, R.id.TextView20};
		for (int i = 0; i < 5; i++) {
			String sound = ((TextView) credits.findViewById(ids[2 * i])).getText().toString();
			String author = ((TextView) credits.findViewById(ids[2 * i + 1])).getText().toString();
			assertTrue(sound, sound.startsWith((i + 1) + ":"));
			// substring(0, 24) takes exactly the expected 24 characters, so a shorter author line
			// fails with an exception.
			assertEquals("Provided by: SoundAuthor", author.substring(0, 24));
		}
	}
}
