package midavan.smileys.emoticons;

import android.os.Handler;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class MainAdListener extends AdListener {
	private final Handler handler;
	private final LinearLayout layout;
	final MainActivity activity;

	MainAdListener(MainActivity mainActivity, Handler mHandler, LinearLayout llForAd) {
		activity = mainActivity;
		handler = mHandler;
		layout = llForAd;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Code to be executed when an ad request fails.
		super.onAdFailedToLoad(errorCode);

		// Any error except no fill is retried every 3 s without limit.
		if (errorCode != AdRequest.ERROR_CODE_NO_FILL) {
			handler.postDelayed(new AdRetryRunnable(this), 3000);
		}
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();

		// Swaps the loaded ad view into the layout on the handler's thread.
		handler.post(new AdViewReplaceRunnable(this, layout));

	}

}
