/*
 * Walks the help screen's three pages. Each click on next swaps the page image's background from
 * help_1 to help_2 to help_3. On the last page next is hidden and disabled, and skip switches to
 * the continue graphic. Tapping skip then finishes the activity.
 */
package mig.getmeout_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	@Test
	public void nextTurnsThreePagesThenSkipCloses() {
		Help help = Robolectric.buildActivity(Help.class).setup().get();
		ImageView page = help.findViewById(R.id.back_img);
		Button next = help.findViewById(R.id.buton_next);
		Button skip = help.findViewById(R.id.button_skip);
		assertEquals(R.drawable.help_1, shadowOf(page.getBackground()).getCreatedFromResId());

		next.performClick();
		assertEquals(R.drawable.help_2, shadowOf(page.getBackground()).getCreatedFromResId());
		assertEquals(View.VISIBLE, next.getVisibility());

		next.performClick();
		assertEquals(R.drawable.help_3, shadowOf(page.getBackground()).getCreatedFromResId());
		// On the third page next is both invisible and disabled, so no click can go past the last
		// page.
		assertEquals(View.INVISIBLE, next.getVisibility());
		assertFalse(next.isEnabled());
		assertEquals(R.drawable.continuebuton, shadowOf(skip.getBackground()).getCreatedFromResId());

		skip.performClick();
		assertTrue(help.isFinishing());
	}
}
