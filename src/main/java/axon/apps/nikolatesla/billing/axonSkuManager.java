package axon.apps.nikolatesla.billing;

/**
 * Product ids sold in the app; entry 0 is the one-time "remove ads" product.
 */
public class axonSkuManager {
	private String[] skus = { "remove_ads" };

	public String getSku(int index) {
		return skus[index];
	}
}
