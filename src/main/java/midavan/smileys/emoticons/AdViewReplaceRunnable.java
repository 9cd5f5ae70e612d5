/*
 * Moves the loaded AdView into the ad container on the handler's thread once MainAdListener sees a
 * successful load.
 */
package midavan.smileys.emoticons;

import android.widget.LinearLayout;

class AdViewReplaceRunnable implements Runnable {
	final MainAdListener adListener;
	private final LinearLayout adLayout;

	AdViewReplaceRunnable(MainAdListener mainAdListener, LinearLayout llForAd) {
		adListener = mainAdListener;
		adLayout = llForAd;
	}


		@Override
		public void run() {
			// On later loads the AdView is already a child here, and addView on a view that still
			// has a parent throws, so the container is cleared first.
			adLayout.removeAllViews();
			adLayout.addView(adListener.activity.adView);
		}

	}
