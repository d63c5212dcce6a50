/*
 * Entry screen that sets up ads and billing, then routes to the topic list or to settings, passing
 * the static isPremium flag in each intent. Mobile Ads is initialised only when isPremium is
 * false. Every button logs a Firebase event before it starts its activity, and onDestroy releases
 * the billing manager.
 */
package axon.apps.nikolatesla;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import axon.apps.nikolatesla.ad.axonAdManager;
import axon.apps.nikolatesla.billing.axonBillingManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Brain_launcher extends Activity {
	private axonAdManager AxonAdManager;
	private axonBillingManager AxonBillingManager;
	private AdView adView;
	private FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Static and read in onCreate, so it must hold a non-null value before this activity is
	 * created, because the negation unboxes it.
	 */
	public static Boolean isPremium;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brain_launcher);
		AxonAdManager = new axonAdManager();
		AxonBillingManager = new axonBillingManager(this,true);
		if (!isPremium) {
			// appId comes from axonAdManager, and the SDK is started before any banner or
			// interstitial is loaded for non-premium users.
			MobileAds.initialize(getApplicationContext(),AxonAdManager.appId);
		}
		Button startApp     = (Button) findViewById(R.id.action_button);
		final Intent partlist = new Intent( getApplicationContext(), BrainPartsList.class);
		final Intent settings = new Intent( getApplicationContext(), Brain_settings.class);
		startApp.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("action_name", "Personel Life");
				mFirebaseAnalytics.logEvent("Launcher_btn__personelLife", bundle);
				// The flag is read at click time, so the current static value is what gets passed
				// on.
				partlist.putExtra("isPremium", isPremium);
				startActivity(partlist);
			}
		});
		Button settingBtn = (Button) findViewById(R.id.action_button3);
		settingBtn.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("action_name", "Settings");
				mFirebaseAnalytics.logEvent("Launcher_btn__settings", bundle);
				settings.putExtra("isPremium", isPremium);
				startActivity(settings);
			}
		});
		// The action-bar icon and the settings button start the same reused intent and differ only
		// in the logged event name.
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
		// Assigned after the listeners, which only use it once tapped, after onCreate returns.
		this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
	}

	@Override
	public void onRestart() {
		if (isPremium)
		{
			// Hides the footer ad container on return once the flag is true, before
			// super.onRestart.
			AxonAdManager.setAdBannerVisibility(findViewById(R.id.footerAdContainer),View.GONE);
		}
		super.onRestart();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (adView != null)
		{
			adView.resume();
		}
	}

	@Override
	public void onPause()
	{
		if (adView != null)
		{
			adView.pause();
		}
		super.onPause();
	}
	@Override
	public void onDestroy() {
		if (AxonBillingManager != null) AxonBillingManager.destroy();
		if (adView != null) adView.destroy();
		super.onDestroy();
	}
}
