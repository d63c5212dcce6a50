// Stand-in for Google Play's billing library (1.x), which is not served here.
package com.android.billingclient.api;

public class BillingFlowParams {
	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		public Builder setSku(String sku) {
			return this;
		}

		public Builder setType(String type) {
			return this;
		}

		public BillingFlowParams build() {
			return new BillingFlowParams();
		}
	}
}
