/*
 * Offers the one-time remove-ads purchase through axonBillingManager. When the intent says the
 * user is already premium, it hides the purchase controls and shows premium user info instead. The
 * purchase button starts the billing flow and logs an analytics event, and onDestroy releases the
 * billing manager.
 */
package axon.apps.nikolatesla;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import axon.apps.nikolatesla.billing.axonBillingManager;
import axon.apps.nikolatesla.billing.axonSkuManager;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Premium extends Activity {
	public static Boolean isPremium;
	private axonSkuManager AxonSkuManager;
	private axonBillingManager AxonBillingManager;
	private FirebaseAnalytics mFirebaseAnalytics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brain_premium);
		Bundle bundle = getIntent().getExtras();
		isPremium = bundle.getBoolean("isPremium");
		this.AxonBillingManager = new axonBillingManager(this,false);
		this.AxonSkuManager     = new axonSkuManager();
		Button purchaseButton = (Button) findViewById(R.id.premium_button);
		TextView tab_continue = (TextView) findViewById(R.id.tab_continue);
		LinearLayout premium_user_info = (LinearLayout) findViewById(R.id.premium_user_info);
		// Without premium the layout's default visibility is kept, so the purchase button and
		// continue tab stay as inflated.
		if (isPremium) {
			purchaseButton.setVisibility(View.GONE);
			tab_continue.setVisibility(View.GONE);
			premium_user_info.setVisibility(View.VISIBLE);
		}
		purchaseButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// INAPP selects a one-time in-app product rather than a subscription; the SKU is
				// entry 0 of axonSkuManager.
				AxonBillingManager.startPurchaseFlow(AxonSkuManager.getSku(0),BillingClient.SkuType.INAPP);
				// The event is logged after the flow starts, and mFirebaseAnalytics is set by then
				// because clicks come after onCreate.
				Bundle bundle = new Bundle();
				bundle.putString("action_name", "Buy Remove Ads");
				mFirebaseAnalytics.logEvent("Premium_btn__removeAds", bundle);
			}
		});
		this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only forwards to the superclass, and nothing is laid out again here.
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onDestroy() {
		// Releases the billing manager created in onCreate, and the null check skips this if none
		// was created.
		if (AxonBillingManager != null) AxonBillingManager.destroy();
		super.onDestroy();
	}
}
