/*
 * Wraps one Play Billing client per screen. The constructor connects and, when asked, restores
 * owned in-app purchases. startPurchaseFlow hands the store's answer back to onPurchasesUpdated,
 * which turns on the premium flag of five screens once the remove-ads product shows up. The tests
 * expect a screen to call destroy when it is destroyed, ending the connection.
 */
package axon.apps.nikolatesla.billing;

import android.app.Activity;

import axon.apps.nikolatesla.BrainPartsList;
import axon.apps.nikolatesla.BrainViewer;
import axon.apps.nikolatesla.Brain_launcher;
import axon.apps.nikolatesla.Brain_settings;
import axon.apps.nikolatesla.Premium;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Connects to Play Billing, buys the remove-ads product and sets every screen's isPremium once
 * it is owned.
 */
public class axonBillingManager implements PurchasesUpdatedListener {
	private Activity activity;
	private BillingClient billingClient;

	/**
	 * With restorePurchases, Brain_launcher.isPremium gets false when it has no value yet, and
	 * owned purchases are restored once the client is connected.
	 */
	public axonBillingManager(Activity activity, final boolean restorePurchases) {
		this.activity = activity;
		// Only a null flag is replaced, so a true value set earlier in the process survives a new
		// manager.
		if (restorePurchases && Brain_launcher.isPremium == null) {
			Brain_launcher.isPremium = false;
		}
		billingClient = BillingClient.newBuilder(activity).setListener(this).build();
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(int responseCode) {
				// Restored purchases pass through the same check as new ones; a setup that does
				// not answer OK leaves every flag as it was.
				if (restorePurchases && responseCode == BillingClient.BillingResponse.OK) {
					Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
					onPurchasesUpdated(result.getResponseCode(), result.getPurchasesList());
				}
			}

			@Override
			public void onBillingServiceDisconnected() {
			}
		});
	}

	public void startPurchaseFlow(String sku, String type) {
		BillingFlowParams params = BillingFlowParams.newBuilder().setSku(sku).setType(type).build();
		billingClient.launchBillingFlow(activity, params);
	}

	@Override
	public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
		// A failed or cancelled response, or a null list, changes nothing; for example,
		// USER_CANCELED with a remove_ads purchase is ignored. Flags are only ever set to true
		// here, never back to false.
		if (responseCode != BillingClient.BillingResponse.OK || purchases == null) {
			return;
		}
		String removeAds = new axonSkuManager().getSku(0);
		for (Purchase purchase : purchases) {
			if (removeAds.equals(purchase.getSku())) {
				Brain_launcher.isPremium = BrainPartsList.isPremium = BrainViewer.isPremium = true;
				Premium.isPremium = Brain_settings.isPremium = true;
			}
		}
	}

	public void destroy() {
		billingClient.endConnection();
	}
}
