/*
 * Displays one topic: the header shows the title extra and a WebView loads the target URL, both
 * sent by BrainPartsList. For non-premium users it adds a banner and an unlock-premium bar whose
 * button opens Premium, and the settings icon opens Brain_settings. Each open logs a
 * Detail_PageView analytics event, and onRestart and onResume hide the ad views once isPremium is
 * true.
 */
package axon.apps.nikolatesla;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import axon.apps.nikolatesla.ad.axonAdManager;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class BrainViewer extends Activity {
	public static Boolean isPremium;
	public LinearLayout unlockPremium;
	private axonAdManager AxonAdManager;
	private FirebaseAnalytics mFirebaseAnalytics;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brain_viewer);
		TextView textView = (TextView) findViewById(R.id.header_text);
		WebView webView   = (WebView) findViewById(R.id.htmlViewer);
		Bundle bundle = getIntent().getExtras();
		isPremium = bundle.getBoolean("isPremium");
		AxonAdManager = new axonAdManager();
		unlockPremium = (LinearLayout) findViewById(R.id.unlock_premium);
		// Hidden first and made visible only in the non-premium branch, so premium users never see
		// the bar.
		unlockPremium.setVisibility(View.GONE);
		if (!isPremium) {
			AxonAdManager.renderBannerAd(BrainViewer.this,findViewById(R.id.admob),AxonAdManager.getAdUnit(2));
			unlockPremium.setVisibility(View.VISIBLE);
			Button unlockPremiumButton = (Button) findViewById(R.id.unlock_premium_button);
			unlockPremiumButton.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putString("action_name", "Buy Remove Ads");
					mFirebaseAnalytics.logEvent("Detail_btn__unlock_premium", bundle);
					Intent intent = new Intent(getApplicationContext(), Premium.class);
					intent.putExtra("isPremium", isPremium);
					startActivity(intent);
				}
			});
		}
		final Intent settings = new Intent(getApplicationContext(), Brain_settings.class);
		textView.setText(bundle.getString("title"));
		webView.loadUrl(bundle.getString("target"));
		ImageButton imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
		imageButton1.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("action_name", "Settings");
				mFirebaseAnalytics.logEvent("Actionbar_btn__settings", bundle);
				settings.putExtra("isPremium", isPremium);
				startActivity(settings);
			}
		});
		// Must come before the logEvent call below, which runs during onCreate; the button
		// listeners read it later, after taps.
		this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		Bundle bundle1 = new Bundle();
		bundle1.putString("action_name", "DetailPageView");
		mFirebaseAnalytics.logEvent("Detail_PageView", bundle1);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// The static flag is read again on return, so the banner and bar are hidden without
		// recreating the activity.
		if (isPremium) {
			AxonAdManager.setAdBannerVisibility(findViewById(R.id.admob),View.GONE);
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
		// The ad view is paused before super.onPause and destroyed before super.onDestroy, and
		// only when one has been set.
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
}
