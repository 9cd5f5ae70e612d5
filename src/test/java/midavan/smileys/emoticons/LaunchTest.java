/*
 * Runs SplashActivity and polls until it starts the next activity. It checks that this is
 * MainActivity and that the splash is finishing. It then builds MainActivity from that same intent
 * and draws its window into a PNG file.
 */
package midavan.smileys.emoticons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Opens the app from its launcher activity, as a user does, through the splash to the main
 * screen, and writes a screenshot of the main screen to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

	@Test
	public void splashOpensMainScreenAndFinishes() throws Exception {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		Intent next = null;
		// The splash starts its delay with start(), so the test sleeps in 10 ms steps, at most 500
		// times (about 5 s), instead of idling a looper.
		for (int i = 0; i < 500 && next == null; i++) {
			Thread.sleep(10);
			next = shadowOf(splash.get()).peekNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());

		// Using the splash's own intent builds the main screen the way the launch would.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		View screen = main.getWindow().getDecorView();
		// NATIVE graphics mode gives real pixels to draw into; the target directory must already
		// exist, or FileOutputStream throws.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new android.graphics.Canvas(shot));
		FileOutputStream out = new FileOutputStream(new File("target", "main-screen.png"));
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
