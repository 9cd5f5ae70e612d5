package midavan.smileys.emoticons;

import android.content.SharedPreferences;

class InterstitialAdListener extends com.google.android.gms.ads.a_2 {
	private final SharedPreferences prefs;
	private final com.google.android.gms.ads.g interstitial;
	final MainActivity activity;
	private final long time;

	InterstitialAdListener(MainActivity mainActivity, final com.google.android.gms.ads.g interstitial, final SharedPreferences prefs, final long curTime) {
		activity = mainActivity;
		this.interstitial = interstitial;
		this.prefs = prefs;
		time = curTime;
	}

	@Override
	public void a(int errorCode) {
		super.a(errorCode);
	}

	@Override
	public void a() {
		super.a();
		// Nothing is shown on a finishing activity, and the time is saved only after a show.
		if (!activity.isFinishing()) {
			interstitial.a();
			prefs.edit().putLong("keyInterstitialTime", time).commit();
		}
	}

}
