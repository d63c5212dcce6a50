// Stand-in for Google Play's billing library (1.x), which is not served here. It answers unpaid:
// it owns only the in-app purchases a test adds, and its purchase flow never succeeds.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
	public interface BillingResponse {
		int OK = 0;
		int USER_CANCELED = 1;
	}

	public interface SkuType {
		String INAPP = "inapp";
	}

	public static final List<Purchase> ownedPurchases = new ArrayList<>();
	private final PurchasesUpdatedListener listener;
	private boolean ready;

	private BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public static class Builder {
		private PurchasesUpdatedListener listener;

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		public BillingClient build() {
			return new BillingClient(listener);
		}
	}

	public void startConnection(BillingClientStateListener stateListener) {
		ready = true;
		stateListener.onBillingSetupFinished(BillingResponse.OK);
	}

	public boolean isReady() {
		return ready;
	}

	public void endConnection() {
		ready = false;
	}

	public Purchase.PurchasesResult queryPurchases(String skuType) {
		return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(ownedPurchases));
	}

	// No payment can be made here: the flow ends as if the user cancelled it.
	public int launchBillingFlow(Activity activity, BillingFlowParams params) {
		listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
		return BillingResponse.USER_CANCELED;
	}
}
