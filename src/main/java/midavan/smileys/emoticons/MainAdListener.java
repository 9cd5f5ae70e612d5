package midavan.smileys.emoticons;

import android.os.Handler;
import android.widget.LinearLayout;

class MainAdListener extends com.google.android.gms.ads.a_2 {
	private final Handler handler;
	private final LinearLayout layout;
	final MainActivity activity;

	MainAdListener(MainActivity mainActivity, Handler mHandler, LinearLayout llForAd) {
		activity = mainActivity;
		handler = mHandler;
		layout = llForAd;
	}

	@Override
	public void a(int errorCode) {
		// Code to be executed when an ad request fails.
		super.a(errorCode);

		// Any error code except 3 is retried every 3 s without limit.
		if (errorCode != 3) {
			handler.postDelayed(new AdRetryRunnable(this), 3000);
		}
	}

	@Override
	public void a() {
		super.a();

		// Swaps the loaded ad view into the layout on the handler's thread.
		handler.post(new AdViewReplaceRunnable(this, layout));

	}

}
