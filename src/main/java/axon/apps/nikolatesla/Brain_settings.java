/*
 * Shows the settings screen for the premium state passed in the starting intent. A premium user
 * sees the premium info panel instead of the unlock bar. The unlock button logs an analytics event
 * and opens Premium with the same flag.
 */
package axon.apps.nikolatesla;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Settings screen. It shows the premium state it is handed, with the unlock bar for non-premium
 * users.
 */
public class Brain_settings extends Activity {
	public static Boolean isPremium;
	private FirebaseAnalytics mFirebaseAnalytics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brain_settings);
		// The starting intent must carry extras, and a missing isPremium key reads as false;
		// axonBillingManager can later set this static field to true for every screen at once.
		isPremium = getIntent().getExtras().getBoolean("isPremium");
		LinearLayout unlockPremium = (LinearLayout) findViewById(R.id.unlock_premium);
		if (isPremium) {
			unlockPremium.setVisibility(View.GONE);
			findViewById(R.id.premium_user_info).setVisibility(View.VISIBLE);
		}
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
		// This is assigned before onCreate returns, so it is ready by the time a click reaches the
		// listener above.
		this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
	}
}
