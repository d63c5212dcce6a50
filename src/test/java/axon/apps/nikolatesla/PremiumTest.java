/*
 * Robolectric tests of buying: the Premium screen's store flow, purchase updates reaching every
 * screen's flag and layout, and the settings unlock bar. premium() builds the starting intent with
 * the flag and bundled page 0 as its target.
 */
package axon.apps.nikolatesla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import axon.apps.nikolatesla.billing.axonBillingManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
	@Before
	public void clearPremium() {
		Brain_launcher.isPremium = null;
	}

	static Intent premium(boolean isPremium) {
		return new Intent().putExtra("isPremium", isPremium).putExtra("target", "file:///android_asset/nt/0.html");
	}

	@Test
	public void buyingThroughTheStoreLeavesAdsOn() throws Exception {
		// Launching first turns the null flag into false; otherwise the check below would unbox
		// null and throw.
		LauncherTest.launch();
		ActivityController<Premium> controller = Robolectric.buildActivity(Premium.class, premium(false)).setup();
		Premium screen = controller.get();
		assertEquals(View.GONE, screen.findViewById(R.id.premium_user_info).getVisibility());
		screen.findViewById(R.id.premium_button).performClick();
		assertTrue(LauncherTest.logged("Premium_btn__removeAds"));
		// This billing client answers every purchase flow with USER_CANCELED and a null list,
		// which onPurchasesUpdated ignores, so no flag turns on.
		assertFalse(Brain_launcher.isPremium || Premium.isPremium);

		controller.pause().stop().destroy();
		// Destroying the screen is expected to end its billing connection.
		assertFalse(LauncherTest.billingConnected(screen));

		screen = Robolectric.buildActivity(Premium.class, premium(true)).setup().get();
		assertEquals(View.GONE, screen.findViewById(R.id.premium_button).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.tab_continue).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.premium_user_info).getVisibility());
	}

	@Test
	public void purchaseOfRemoveAdsHidesAdsOnReturn() {
		ActivityController<Brain_launcher> launcher = LauncherTest.launch();
		ActivityController<BrainPartsList> list = TopicListTest.openList();
		ActivityController<BrainViewer> viewer = Robolectric.buildActivity(BrainViewer.class, premium(false)).setup();
		// With restorePurchases false, nothing is queried, and the calls below feed updates in
		// directly.
		axonBillingManager manager = new axonBillingManager(viewer.get(), false);

		// Three cases in turn: a cancelled response with the right product, an OK response with
		// another product, and an OK response with remove_ads. Only the last sets the flags.
		manager.onPurchasesUpdated(BillingClient.BillingResponse.USER_CANCELED, Arrays.asList(new Purchase("remove_ads")));
		manager.onPurchasesUpdated(BillingClient.BillingResponse.OK, Arrays.asList(new Purchase("other")));
		assertFalse(BrainViewer.isPremium);
		manager.onPurchasesUpdated(BillingClient.BillingResponse.OK, Arrays.asList(new Purchase("remove_ads")));
		assertTrue(Brain_launcher.isPremium && BrainPartsList.isPremium && Premium.isPremium && Brain_settings.isPremium);

		// Each screen is expected to reread the static flag when it comes back, hiding its banner
		// container and unlock bar.
		viewer.pause().stop().restart().resume();
		assertEquals(View.GONE, viewer.get().findViewById(R.id.admob).getVisibility());
		assertEquals(View.GONE, viewer.get().unlockPremium.getVisibility());
		list.pause().stop().restart().resume();
		assertEquals(View.GONE, list.get().findViewById(R.id.admoblist).getVisibility());
		assertEquals(View.GONE, list.get().unlockPremium.getVisibility());
		launcher.pause().stop().restart().resume();
		assertEquals(View.GONE, launcher.get().findViewById(R.id.footerAdContainer).getVisibility());
	}

	@Test
	public void settingsShowsUnlockBarOnlyWithoutPremium() {
		Brain_settings settings = Robolectric.buildActivity(Brain_settings.class, premium(false)).setup().get();
		// Brain_settings itself only ever makes this panel VISIBLE for premium users, so the test
		// expects it hidden otherwise.
		assertEquals(View.GONE, settings.findViewById(R.id.premium_user_info).getVisibility());
		settings.findViewById(R.id.unlock_premium_button).performClick();
		Intent buy = shadowOf(settings).getNextStartedActivity();
		assertEquals(Premium.class.getName(), buy.getComponent().getClassName());
		// Brain_settings forwards its own flag, so false must arrive; the default of true catches
		// a missing extra.
		assertFalse(buy.getBooleanExtra("isPremium", true));

		settings = Robolectric.buildActivity(Brain_settings.class, premium(true)).setup().get();
		assertEquals(View.GONE, settings.findViewById(R.id.unlock_premium).getVisibility());
		assertEquals(View.VISIBLE, settings.findViewById(R.id.premium_user_info).getVisibility());
	}
}
