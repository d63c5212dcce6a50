/*
 * Shows a fixed list of Tesla biography topics and opens each one in BrainViewer, passing the
 * asset page, the title and the premium flag. The premium flag comes from the launching intent and
 * decides whether an interstitial, a banner and the unlock-premium bar are set up. Row clicks and
 * onRestart share totalClicks and two flags, so an interstitial is shown at most once per load,
 * and every twelfth click starts a fresh load.
 */
package axon.apps.nikolatesla;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import axon.apps.nikolatesla.ad.axonAdManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class BrainPartsList extends Activity {
	/**
	 * Static, so it is shared by every instance of this activity, and each onCreate overwrites it
	 * from the intent.
	 */
	public static Boolean isPremium;
	public Boolean isInterstitialLoaded;
	public Boolean isInterstitialShow;
	public Integer totalClicks;
	public LinearLayout unlockPremium;
	private axonAdManager AxonAdManager;
	private AdView adView;
	private InterstitialAd interstitial;
	private FirebaseAnalytics mFirebaseAnalytics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brain_parts_list);
		this.isInterstitialLoaded = false;
		this.isInterstitialShow   = false;
		Bundle bundle = getIntent().getExtras();
		// Bundle.getBoolean yields false when the key is absent, so a missing extra is treated as
		// non-premium.
		isPremium = bundle.getBoolean("isPremium");
		AxonAdManager = new axonAdManager();
		unlockPremium = (LinearLayout) findViewById(R.id.unlock_premium);
		unlockPremium.setVisibility(View.GONE);
		AdRequest adRequest = AxonAdManager.getAdRequestInstance();
		// interstitial is only created here, and each later use checks !isPremium first, so &&
		// stops before touching it when premium.
		if     (!isPremium){
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(AxonAdManager.getAdUnit(1));
			interstitial.loadAd(adRequest);
			// The ad itself is shown later, on a row click or on return to this screen.
			listenForInterstitialLoad();
		}
		// Built once and reused by every click, so putExtra overwrites the previous row's extras
		// each time.
		final Intent brainviewer = new Intent(getApplicationContext(), BrainViewer.class);
		final Intent settings    = new Intent(getApplicationContext(), Brain_settings.class);
		// Array order fixes the page each row opens: index i loads nt/i.html, so the third title,
		// Working for Edison at index 2, loads nt/2.html.
		String[] titles = { "Nikola Tesla", "Early years (1856\u20131885)",
				"Working for Edison", "Middle years (1886\u20131899)",
				"AC and the induction motor", "War of Currents",
				"American citizenship", "X-ray experimentation", "Radio",
				"Colorado Springs", "Wardenclyffe years (1900\u20131917)",
				"Nobel Prize rumors", "Later years (1918\u20131943)",
				"Directed-energy weapon", "Death", "Estate", "Patents",
				"Personal life", "Appearance", "Eidetic memory",
				"Sleep habits", "Relationships",
				"Views on experimental and theoretical physics",
				"Societal views", "Religious views", "Literary works",
				"Legacy and honors" };
		List<AxListItems> axlistitems = new ArrayList<>();
		for (String title : titles) {
			axlistitems.add(new AxListItems(title, ""));
		}
		ListView listView = (ListView) findViewById(R.id.mainlist);
		AxListAdapter AxAdapter = new AxListAdapter(BrainPartsList.this,axlistitems);
		listView.setAdapter(AxAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,int i, long l) {
				totalClicks++;
				String Heading = axlistitems.get(i).getItemString();
				String HTMLpath = "file:///android_asset/nt/" +i+".html";
				brainviewer.putExtra("target", HTMLpath);
				brainviewer.putExtra("title", Heading);
				brainviewer.putExtra("totalcliks", totalClicks);
				brainviewer.putExtra("isPremium", isPremium);
				startActivity(brainviewer);
				// The ad is shown over the viewer just started, and isInterstitialShow keeps one
				// loaded ad from being shown twice.
				if (!isPremium && isInterstitialLoaded && !isInterstitialShow) {
					isInterstitialShow = true;
					interstitial.show();
				}
				// Worked cycle: with the ad loaded, click 1 shows it, clicks 2 to 11 show nothing,
				// and click 12 clears both flags and requests a new ad, which the next click after
				// loading shows.
				if (!isPremium && totalClicks == 12) {
					totalClicks = 0;
					isInterstitialLoaded = false;
					isInterstitialShow   = false;
					interstitial.loadAd(adRequest);
					// Re-registers the listener so onAdLoaded sets isInterstitialLoaded again for
					// the new load.
					listenForInterstitialLoad();
				}
				ImageButton imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
				imageButton1.setOnClickListener(new ImageButton.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle bundle1 = new Bundle();
						bundle1.putString("action_name", "Settings");
						mFirebaseAnalytics.logEvent("Actionbar_btn__settings", bundle1);
						settings.putExtra("isPremium", isPremium);
						startActivity(settings);
					}
				});
			}
		});
		// Set before onCreate returns, so it is 0 when the first row click increments it.
		totalClicks = 0;
		if (!isPremium) {
			AxonAdManager.renderBannerAd(BrainPartsList.this,findViewById(R.id.admoblist),AxonAdManager.getAdUnit(3));
			unlockPremium.setVisibility(View.VISIBLE);
			Button unlockPremiumButton = (Button) findViewById(R.id.unlock_premium_button);
			unlockPremiumButton.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle1 = new Bundle();
					bundle1.putString("action_name", "Buy Remove Ads");
					mFirebaseAnalytics.logEvent("Detail_btn__unlock_premium", bundle1);
					Intent intent = new Intent(getApplicationContext(), Premium.class);
					intent.putExtra("isPremium", isPremium);
					startActivity(intent);
				}
			});
		}
		ImageButton imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
		imageButton1.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle1 = new Bundle();
				bundle1.putString("action_name", "Settings");
				mFirebaseAnalytics.logEvent("Actionbar_btn__settings", bundle1);
				settings.putExtra("isPremium", isPremium);
				startActivity(settings);
			}
		});
		// Assigned last, which is enough because the click listeners above only read it after
		// onCreate has returned and the user taps.
		this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Covers an ad that finished loading while the user was in a later screen: it is shown on
		// return if it has not been shown yet.
		if (!isPremium && isInterstitialLoaded && !isInterstitialShow) {
			isInterstitialShow = true;
			interstitial.show();
		}
		// Hides the ads when the static isPremium is true on return, since onCreate does not run
		// again.
		if (isPremium) {
			AxonAdManager.setAdBannerVisibility(findViewById(R.id.admoblist),View.GONE);
		}
		if (unlockPremium != null && isPremium) {
			unlockPremium.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		if (unlockPremium != null && isPremium) {
			unlockPremium.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * isInterstitialLoaded turns true when a load finishes, and that flag gates both show calls.
	 */
	public void listenForInterstitialLoad() {
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				isInterstitialLoaded = true;
			}
		});
	}
}
