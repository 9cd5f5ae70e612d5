/*
 * Shows an interstitial as soon as it loads, unless the activity is finishing, and records when it
 * was requested so MainActivity.onResume can keep showings at least three minutes apart.
 */
package midavan.smileys.emoticons;

import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class InterstitialAdListener extends AdListener {
	private final SharedPreferences prefs;
	private final InterstitialAd interstitial;
	final MainActivity activity;
	private final long time;

	InterstitialAdListener(MainActivity mainActivity, final InterstitialAd interstitial, final SharedPreferences prefs, final long curTime) {
		activity = mainActivity;
		this.interstitial = interstitial;
		this.prefs = prefs;
		time = curTime;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		if (!activity.isFinishing()) {
			interstitial.show();
			// The stored value is the resume time handed in, and it is written only after a show;
			// a failed load leaves the old time, so the next resume tries again.
			prefs.edit().putLong("keyInterstitialTime", time).commit();
		}
	}

}
