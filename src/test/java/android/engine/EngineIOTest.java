/*
 * Stores a full reply, reads each stored field back through EngineIO's getters, then stores a
 * reply with no offers over it and reads the same open instance again. This shows that a new reply
 * replaces the old one and that the getters query the database on each call.
 */
package android.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngineIOTest {

	@Test
	public void aReplyIsParsedStoredAndReplacedByTheNext() throws Exception {
		// Replies.store writes through its own EngineIO on the same database, so the instance made
		// next sees the reply.
		Replies.store("offer.txt");
		EngineIO engineIO = new EngineIO(RuntimeEnvironment.getApplication());
		assertTrue(engineIO.getFreeAppEnableStatus() && engineIO.getBuyAppEnableStatus()
				&& engineIO.getForceUpdateEnableStatus() && engineIO.getUpgradedVirsionAvlStatus());
		assertEquals("BOTTOM", engineIO.getAddPosions());
		// The app with two parts is dropped; each kept app's nine parts land in their lists.
		assertEquals(Arrays.asList("Wall Runner", "Deep Water"), engineIO.getAppName());
		assertEquals("http://localhost:8093/deep.png", engineIO.getAppIcon().get(1));
		assertEquals("Dive for pearls", engineIO.getSmallDesc().get(1));
		assertEquals("Dive for pearls and come up before the air runs out.", engineIO.getLongDesc().get(1));
		assertEquals("http://localhost:8093/deep1.png", engineIO.getScreenShot1().get(1));
		assertEquals("http://localhost:8093/deep2.png", engineIO.getScreenShot2().get(1));
		assertEquals(Arrays.asList("0.00", "1.99"), engineIO.getPrice());
		assertEquals(Arrays.asList("4", "3"), engineIO.getRating());
		assertEquals("http://localhost:8093/buy/deep", engineIO.getUpgradedAppBuyLinks().get(1));
		// "bought" is no name of the reply's: it cannot mark the app bought.
		assertEquals("0", engineIO.BuyAppStatus());
		// Ads stay on: the reply does not switch them off and nothing was bought.
		assertTrue(engineIO.isAddEnable());

		Replies.store("none.txt");
		assertFalse(engineIO.isAddEnable() || engineIO.getBuyAppEnableStatus() || engineIO.getUpgradedVirsionAvlStatus());
		// parseReply always stores the app list, so the new reply's list, with no complete app,
		// replaces the two old apps.
		assertEquals(0, engineIO.getUpgradedAppCount());
		assertEquals("TOP", engineIO.getAddPosions());
		engineIO.close();
	}
}
