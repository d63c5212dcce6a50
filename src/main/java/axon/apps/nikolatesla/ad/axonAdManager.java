package axon.apps.nikolatesla.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * AdMob ids and banner helpers shared by the screens. The ids are the Mobile Ads SDK's public
 * test ids.
 */
public class axonAdManager {
	public String appId = "ca-app-pub-3940256099942544~3347511713";
	// 1: the list's interstitial, 2: the viewer's banner, 3: the list's banner.
	private String[] adUnits = { "ca-app-pub-3940256099942544/6300978111",
			"ca-app-pub-3940256099942544/1033173712",
			"ca-app-pub-3940256099942544/6300978111",
			"ca-app-pub-3940256099942544/6300978111" };

	public String getAdUnit(int index) {
		return adUnits[index];
	}

	public AdRequest getAdRequestInstance() {
		return new AdRequest.Builder().build();
	}

	/**
	 * Adds a banner for adUnit to the container and loads it.
	 */
	public void renderBannerAd(Activity activity, View container, String adUnit) {
		AdView adView = new AdView(activity);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(adUnit);
		((ViewGroup) container).addView(adView);
		adView.loadAd(getAdRequestInstance());
	}

	public void setAdBannerVisibility(View container, int visibility) {
		container.setVisibility(visibility);
	}
}
