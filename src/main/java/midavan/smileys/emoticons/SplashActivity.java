package midavan.smileys.emoticons;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher screen: shows the splash layout while {@link SplashDelayThread} waits to open the main
 * screen.
 */
public class SplashActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// The layout is set first, so it shows while the thread waits.
		new SplashDelayThread(this).start();
	}
}
