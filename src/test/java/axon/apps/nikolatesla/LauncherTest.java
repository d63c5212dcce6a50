/*
 * Robolectric tests of the launcher: it starts unpaid, opens the list and settings screens with
 * isPremium false, keeps billing connected while alive, and turns premium when remove_ads is
 * already owned. The other test classes reuse its helpers for launching, checking logged events
 * and checking the billing connection.
 */
package axon.apps.nikolatesla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	@Before
	public void clearPremium() {
		// The flag is static and outlives each test, and the billing manager fills in false only
		// when it is null, so every test starts from null.
		Brain_launcher.isPremium = null;
	}

	@After
	public void clearPurchases() {
		// Owned purchases live in a static list that queryPurchases copies, so without clearing
		// they would carry into later tests.
		BillingClient.ownedPurchases.clear();
	}

	/** Starts the launcher as Android does, from the manifest's launcher entry. */
	static ActivityController<Brain_launcher> launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("axon.apps.nikolatesla");
		assertEquals(Brain_launcher.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Brain_launcher.class, intent).setup();
	}

	static boolean logged(String event) {
		// FirebaseAnalytics logs each event as its name, a space and the bundle, so matching the
		// name plus a space rejects longer event names that share the prefix.
		return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith(event + " "));
	}

	static boolean billingConnected(Activity activity) throws Exception {
		// Reads the activity's private AxonBillingManager field and then its billingClient by
		// reflection; a screen without that field throws NoSuchFieldException.
		Field manager = activity.getClass().getDeclaredField("AxonBillingManager");
		manager.setAccessible(true);
		Field client = manager.getType().getDeclaredField("billingClient");
		client.setAccessible(true);
		return ((BillingClient) client.get(manager.get(activity))).isReady();
	}

	@Test
	public void startsUnpaidAndOpensListAndSettings() throws Exception {
		ActivityController<Brain_launcher> controller = launch();
		Brain_launcher launcher = controller.get();
		assertFalse(Brain_launcher.isPremium);
		assertTrue(billingConnected(launcher));

		launcher.findViewById(R.id.action_button).performClick();
		Intent list = shadowOf(launcher).getNextStartedActivity();
		assertEquals(BrainPartsList.class.getName(), list.getComponent().getClassName());
		// A default of true makes the check fail when the extra is missing, instead of passing on
		// a default false.
		assertFalse(list.getBooleanExtra("isPremium", true));
		assertTrue(logged("Launcher_btn__personelLife"));

		for (int button : new int[] { R.id.action_button3, R.id.imageButton1 }) {
			launcher.findViewById(button).performClick();
			Intent settings = shadowOf(launcher).getNextStartedActivity();
			assertEquals(Brain_settings.class.getName(), settings.getComponent().getClassName());
			assertFalse(settings.getBooleanExtra("isPremium", true));
		}

		controller.pause().stop().destroy();
		assertFalse(billingConnected(launcher));
	}

	@Test
	public void ownedRemoveAdsStartsPremium() {
		BillingClient.ownedPurchases.add(new Purchase("other"));
		launch();
		assertFalse(Brain_launcher.isPremium);

		BillingClient.ownedPurchases.add(new Purchase("remove_ads"));
		// Now "other" and "remove_ads" are both owned, so the restore loop finds the remove-ads
		// product; the flag is reset so the second launch starts as the first did.
		Brain_launcher.isPremium = null;
		launch();
		assertTrue(Brain_launcher.isPremium);
		assertTrue(BrainPartsList.isPremium && BrainViewer.isPremium && Premium.isPremium);
	}
}
