package midavan.smileys.emoticons;

import android.widget.Toast;

/**
 * Shows the cant_share toast; posted to the UI thread, since sharing runs in the background.
 */
class CantShareToastRunnable implements Runnable {
	final MainActivity activity;

	CantShareToastRunnable(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void run() {
		// Toast.makeText throws on a thread without a Looper, so this must run on the UI thread.
		Toast.makeText(activity, R.string.cant_share, Toast.LENGTH_LONG).show();
	}
}
