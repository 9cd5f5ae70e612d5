/*
 * Background thread that waits five seconds, then opens MainActivity and finishes the splash so
 * Back does not return to it.
 */
package midavan.smileys.emoticons;

import android.content.Intent;
import android.os.SystemClock;

class SplashDelayThread extends Thread {
	final SplashActivity activity;

	SplashDelayThread(SplashActivity splashActivity) {
		activity = splashActivity;
	}

	@Override
	public void run() {
		SystemClock.sleep(5000);
		activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
		activity.finish();
	}
}
