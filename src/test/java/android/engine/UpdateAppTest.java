/*
 * Exercises Update app on the About us menu against local master servers listening on the ports of
 * the primary, secondary and third links. The fetched reply comes from the first link that
 * answers, a forced update closes the app on Later, no offer gives a prompt, and Update downloads
 * the package, after which a new main menu starts its install. Because UpdateDialog's flags are
 * static and make every resumed screen close, each test resets them and stops its servers.
 */
package android.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import mig.getmeout_lite.Mainmenu;
import mig.getmeout_lite.R;
import mig.getmeout_lite.Touch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateAppTest {
	/**
	 * Either may stay null when a test starts fewer servers.
	 */
	private MasterServer server, third;

	@After
	public void stop() {
		if (server != null)
			server.stop();
		if (third != null)
			third.stop();
		UpdateDialog.exitApp = false;
		UpdateDialog.installUpdate = false;
	}

	@Test
	public void updateFetchesTheReplyFromTheSecondaryLinkThenOffersIt() throws Exception {
		// Nothing listens on the primary link's port.
		server = new MasterServer(8092, Replies.file("offer.txt"));
		server.start();
		AboutUsMenu menu = Robolectric.buildActivity(AboutUsMenu.class).setup().get();
		// The primary link fails first, so a true result shows the fetch moved on to the secondary
		// link.
		assertTrue(fetchesForcedUpdate(menu));

		Touch.tap(menu.findViewById(R.id.buton_update_trans_about));
		Dialog offer = ShadowDialog.getLatestDialog();
		assertTrue(offer instanceof UpdateDialog);
		// The stored update is forced: Later closes the app.
		((AlertDialog) offer).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the work queued on the main thread by the click before the flags are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(UpdateDialog.exitApp);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void updateTakesTheFirstLinkThatAnswersWithTwoServersUp() throws Exception {
		server = new MasterServer(8091, Replies.file("offer.txt"));
		server.start();
		third = new MasterServer(8093, Replies.file("none.txt"));
		third.start();
		// offer.txt carries the forced update, so success shows the primary's reply was the one
		// stored.
		assertTrue(fetchesForcedUpdate(Robolectric.buildActivity(AboutUsMenu.class).setup().get()));
	}

	/** Taps Update app and waits for the fetched reply; true when it stored the forced update. */
	private static boolean fetchesForcedUpdate(AboutUsMenu menu) throws Exception {
		Touch.tap(menu.findViewById(R.id.buton_update_trans_about));
		EngineIO stored = new EngineIO(menu);
		// The fetch runs off the main thread, so the stored flag is polled every 20 ms for up to
		// 10 s; a timeout yields false.
		for (long end = System.currentTimeMillis() + 10000; !stored.getForceUpdateEnableStatus()
				&& System.currentTimeMillis() < end;)
			Thread.sleep(20);
		boolean forced = stored.getForceUpdateEnableStatus();
		stored.close();
		return forced;
	}

	@Test
	public void updateSaysNoneWhereTheStoredReplyOffersNone() throws Exception {
		Replies.store("none.txt");
		AboutUsMenu menu = Robolectric.buildActivity(AboutUsMenu.class).setup().get();
		Touch.tap(menu.findViewById(R.id.buton_update_trans_about));
		assertEquals("No update available now, please try later.", Replies.prompt());
	}

	@Test
	public void updateDownloadsThePackageAndTheMainMenuInstallsIt() throws Exception {
		// The stand-in server hands out its reply file as the package too.
		Replies.store("update.txt");
		server = new MasterServer(8091, Replies.file("update.txt"));
		server.start();
		AboutUsMenu menu = Robolectric.buildActivity(AboutUsMenu.class).setup().get();
		Touch.tap(menu.findViewById(R.id.buton_update_trans_about));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The download posts its result through runOnUiThread, so the main looper is idled on each
		// round, or installUpdate would never be set.
		for (long end = System.currentTimeMillis() + 10000; !UpdateDialog.installUpdate
				&& System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(menu.isFinishing());

		// A new main menu that sees installUpdate starts the install of the downloaded file and
		// closes.
		Mainmenu main = Robolectric.buildActivity(Mainmenu.class).setup().get();
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		File updated = new File(install.getData().getPath());
		assertEquals(AppConstants.updatedFileName, updated.getName());
		// The saved package matches the served bytes exactly, so the download copied the body
		// unchanged.
		assertArrayEquals(Files.readAllBytes(Replies.file("update.txt").toPath()), Files.readAllBytes(updated.toPath()));
		assertTrue(main.isFinishing());
		// About us' own install asks for the same downloaded file.
		menu.installUpdatedFile();
		assertEquals(install.getData(), shadowOf(menu).getNextStartedActivity().getData());
	}
}
