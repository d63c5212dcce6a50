// Stand-in for Google Play's billing library (1.x), which is not served here.
package com.android.billingclient.api;

public interface BillingClientStateListener {
	void onBillingSetupFinished(int responseCode);

	void onBillingServiceDisconnected();
}
