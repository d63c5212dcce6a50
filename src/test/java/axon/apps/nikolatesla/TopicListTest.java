/*
 * Robolectric tests of the topic list. Its 27 rows each open the bundled page nt/<row>.html in the
 * viewer. Banners and the unlock bar appear only without premium, and the interstitial shows once
 * per load.
 */
package axon.apps.nikolatesla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TopicListTest {
	@Before
	public void clearPremium() {
		Brain_launcher.isPremium = null;
	}

	/** Opens the list as the launcher's start button does. */
	static ActivityController<BrainPartsList> openList() {
		// Going through the launcher's button gives the list the same intent extras a user would
		// get.
		Brain_launcher launcher = LauncherTest.launch().get();
		launcher.findViewById(R.id.action_button).performClick();
		return Robolectric.buildActivity(BrainPartsList.class, shadowOf(launcher).getNextStartedActivity()).setup();
	}

	/**
	 * Clicks the row at the given position, passing the position as its id and no row view.
	 */
	static void click(BrainPartsList list, int row) {
		((ListView) list.findViewById(R.id.mainlist)).performItemClick(null, row, row);
	}

	@Test
	public void rowOpensItsBundledPage() throws Exception {
		BrainPartsList list = openList().get();
		ListView listView = (ListView) list.findViewById(R.id.mainlist);
		ListAdapter adapter = listView.getAdapter();
		assertEquals(27, adapter.getCount());
		// The first row's view is handed back as the recycled view for row 8, so the check covers
		// the path that reuses an existing row.
		View row = adapter.getView(0, null, listView);
		assertEquals("Radio", ((TextView) adapter.getView(8, row, listView).findViewById(R.id.item_string)).getText().toString());
		for (int i = 0; i < adapter.getCount(); i++) {
			// open throws IOException when an asset is missing, so every row from 0 to 26 must
			// have its page.
			list.getAssets().open("nt/" + i + ".html").close();
		}

		click(list, 8);
		Intent page = shadowOf(list).getNextStartedActivity();
		assertEquals(BrainViewer.class.getName(), page.getComponent().getClassName());
		assertEquals("file:///android_asset/nt/8.html", page.getStringExtra("target"));
		BrainViewer viewer = Robolectric.buildActivity(BrainViewer.class, page).setup().get();
		assertEquals("Radio", ((TextView) viewer.findViewById(R.id.header_text)).getText().toString());
		assertEquals("file:///android_asset/nt/8.html", shadowOf((WebView) viewer.findViewById(R.id.htmlViewer)).getLastLoadedUrl());
		assertTrue(LauncherTest.logged("Detail_PageView"));

		viewer.findViewById(R.id.imageButton1).performClick();
		assertEquals(Brain_settings.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		viewer.findViewById(R.id.unlock_premium_button).performClick();
		Intent premium = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Premium.class.getName(), premium.getComponent().getClassName());
		assertFalse(premium.getBooleanExtra("isPremium", true));
	}

	@Test
	public void bannerAndUnlockBarOnlyWithoutPremium() {
		BrainPartsList list = openList().get();
		assertTrue(((ViewGroup) list.findViewById(R.id.admoblist)).getChildAt(0) instanceof AdView);
		assertEquals(View.VISIBLE, list.unlockPremium.getVisibility());
		list.findViewById(R.id.imageButton1).performClick();
		assertEquals(Brain_settings.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

		// The same intent is later given a target and reused to start the viewer.
		Intent premium = new Intent().putExtra("isPremium", true);
		list = Robolectric.buildActivity(BrainPartsList.class, premium).setup().get();
		// With premium, a row click must not lead to an interstitial: none is loaded.
		click(list, 0);
		assertEquals(0, ((ViewGroup) list.findViewById(R.id.admoblist)).getChildCount());
		assertEquals(View.GONE, list.unlockPremium.getVisibility());
		assertFalse(list.isInterstitialLoaded);
		// An empty target is enough here, since only the banner container is checked.
		BrainViewer viewer = Robolectric.buildActivity(BrainViewer.class, premium.putExtra("target", "")).setup().get();
		assertEquals(0, ((ViewGroup) viewer.findViewById(R.id.admob)).getChildCount());
	}

	@Test
	public void interstitialShowsOncePerLoad() {
		ActivityController<BrainPartsList> controller = openList();
		BrainPartsList list = controller.get();
		// The load finishes in a task posted to the main looper, and the test expects it to have
		// run by the end of setup.
		assertTrue(list.isInterstitialLoaded);
		click(list, 0);
		assertTrue(list.isInterstitialShow);
		// The first click plus ten more makes eleven; the twelfth click below resets the count to
		// 0 and uses up the loaded ad.
		for (int i = 2; i < 12; i++) {
			click(list, 0);
		}
		assertEquals(11, (int) list.totalClicks);
		click(list, 0);
		assertEquals(0, (int) list.totalClicks);
		assertFalse(list.isInterstitialLoaded || list.isInterstitialShow);

		// Running the posted main-looper tasks completes the new load, so the flag is true again.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.isInterstitialLoaded);
		// Restarting the screen is expected to mark the interstitial for showing again.
		controller.pause().stop().restart();
		assertTrue(list.isInterstitialShow);
	}
}
