/*
 * Reloads the activity's banner with its shared request; MainAdListener posts this 3 s after a
 * failed load.
 */
package midavan.smileys.emoticons;

class AdRetryRunnable implements Runnable {
	final MainAdListener adListener;

	AdRetryRunnable(MainAdListener mainAdListener) {
		adListener = mainAdListener;
	}

		@Override
		public void run() {
			adListener.activity.adView.loadAd(adListener.activity.adRequest);

		}

	}
