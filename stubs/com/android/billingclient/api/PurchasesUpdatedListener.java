// Stand-in for Google Play's billing library (1.x), which is not served here.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
	void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
