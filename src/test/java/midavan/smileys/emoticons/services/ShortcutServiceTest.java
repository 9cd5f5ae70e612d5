/*
 * Covers MessengerShortcutService. A boot broadcast starts it, and a timer compares the top
 * running task with Facebook and Messenger activities to add or remove its overlay. Drags move the
 * overlay within the screen and the position is kept, and a short tap opens MainActivity for the
 * app beneath. Each test creates its own service in setUp. onTop fakes the top task through the
 * ActivityManager shadow, then sleeps and idles the main looper until the overlay's presence in
 * the window manager and facebookActive match. The tests therefore need real time to pass for the
 * service's checks.
 */
package midavan.smileys.emoticons.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;

import midavan.smileys.emoticons.MainActivity;
import midavan.smileys.emoticons.R;

/**
 * The shortcut overlay service, started at boot, shown over Facebook and Messenger, dragged and
 * tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutServiceTest {
	private Application app;
	private MessengerShortcutService service;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Only create runs; the tests rely on it alone to start the periodic checks.
		service = Robolectric.buildService(MessengerShortcutService.class).create().get();
	}

	/**
	 * Puts the given activity on top and waits for the service's timer to show the overlay for
	 * Facebook or Messenger, or to hide it; returns whether it is shown.
	 */
	private boolean onTop(String packageName, String className, boolean shown, boolean facebook) throws InterruptedException {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(packageName, className);
		// Only one task is reported, so its top activity is the one the service sees.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		// Starting added as the opposite of shown forces at least one poll.
		boolean added = !shown;
		// At most 100 polls of 20 ms, about 2 s; the loop stops early once both the overlay's
		// presence and facebookActive match.
		for (int i = 0; i < 100 && (added != shown || service.facebookActive != facebook); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			added = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews().contains(service.overlayView);
		}
		// Returns the last presence observed, which can still differ from shown if the 2 s ran
		// out.
		return added;
	}

	private boolean touch(int action, float x, float y) {
		// x and y are given straight as the event coordinates, with meta state 0.
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
		return service.overlayView.dispatchTouchEvent(event);
	}

	@Test
	public void bootStartsTheService() {
		// The boot receiver is expected to start the service; only the started intent is checked.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(MessengerShortcutService.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void overlayShowsOverFacebookAndMessengerAndHidesElsewhere() throws Exception {
		assertTrue(onTop("com.facebook.katana", "com.facebook.katana.activity.FbMainTabFrameworkActivity", true, true));
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.overlayView.getLayoutParams();
		// Row 0 of positions holds the Facebook overlay's spot and row 1 the Messenger one, each
		// as x then y.
		assertEquals(service.positions[0][0], params.x);
		assertEquals(service.positions[0][1], params.y);

		assertTrue(onTop("com.facebook.orca", "com.facebook.messenger.neue.MainActivity", true, false));
		params = (WindowManager.LayoutParams) service.overlayView.getLayoutParams();
		assertEquals(service.positions[1][0], params.x);
		assertEquals(service.positions[1][1], params.y);

		// A Facebook activity other than the main tab one hides the overlay, so matching goes by
		// activity class, not by package alone.
		assertFalse(onTop("com.facebook.katana", "com.facebook.katana.LoginActivity", false, false));
	}

	@Test
	public void destroyRemovesTheOverlayAndStopsTheChecks() throws Exception {
		ServiceController<MessengerShortcutService> controller = Robolectric.buildService(MessengerShortcutService.class).create();
		service = controller.get();
		assertTrue(onTop("com.facebook.katana", "com.facebook.katana.activity.FbMainTabFrameworkActivity", true, true));
		controller.destroy();
		// After destroy the overlay stays gone even with Messenger on top, so the checks have
		// stopped.
		assertFalse(onTop("com.facebook.orca", "com.facebook.messenger.neue.MainActivity", true, false));
	}

	@Test
	public void dragMovesTowardTheFingerWithinTheScreenAndIsKept() throws Exception {
		assertTrue(onTop("com.facebook.katana", "com.facebook.katana.activity.FbMainTabFrameworkActivity", true, true));
		int startX = service.positions[0][0];
		int startY = service.positions[0][1];
		touch(MotionEvent.ACTION_DOWN, startX, startY);
		touch(MotionEvent.ACTION_MOVE, startX - 500, startY + 1000);
		// Each move steps a fiftieth of the way toward the finger, less a fiftieth of the view's
		// size: dx -500 gives -10 and dy +1000 gives +20; the delta of 1 allows for rounding.
		assertEquals(startX - 10 - service.overlayView.getWidth() / 50, service.positions[0][0], 1);
		assertEquals(startY + 20 - service.overlayView.getHeight() / 50, service.positions[0][1], 1);

		for (int i = 0; i < 3; i++)
			touch(MotionEvent.ACTION_MOVE, -5000, 100000);
		assertEquals(0, service.positions[0][0]);
		int bottom = service.displayMetrics.heightPixels - service.overlayView.getHeight();
		assertEquals(bottom, service.positions[0][1]);
		// The clamped position is also applied to the window's layout params, not only stored.
		assertEquals(bottom, ((WindowManager.LayoutParams) service.overlayView.getLayoutParams()).y);
		touch(MotionEvent.ACTION_UP, -5000, 100000);

		// A new service instance reads the position kept by the drag, so it persists across
		// instances.
		MessengerShortcutService next = Robolectric.buildService(MessengerShortcutService.class).create().get();
		assertEquals(0, next.positions[0][0]);
		assertEquals(bottom, next.positions[0][1]);
	}

	@Test
	public void tapOpensTheMainScreenForTheAppBelow() throws Exception {
		assertTrue(onTop("com.facebook.orca", "com.facebook.messenger.neue.MainActivity", true, false));
		float x = service.icon.getWidth() / 2f;
		float y = service.icon.getHeight() / 2f;
		touch(MotionEvent.ACTION_DOWN, x, y);
		// Holding for 600 ms before lifting does not count as a tap, so no activity starts.
		Thread.sleep(600);
		touch(MotionEvent.ACTION_UP, x, y);
		assertNull(shadowOf(app).getNextStartedActivity());

		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
		// Opened over Messenger, the share-type extra is 2.
		assertEquals(2, open.getIntExtra("facebook.plus.messenger.smileys.extraShareType", 0));

		MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
		// Launched from the service, the main screen hides its header, shows its bottom bar and
		// lights the Messenger icon.
		assertEquals(View.INVISIBLE, main.findViewById(R.id.llHeader).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.viewBottom).getVisibility());
		ImageView messenger = (ImageView) main.findViewById(R.id.ivMessenger);
		assertEquals(R.drawable.ic_messenger_on, shadowOf(messenger.getDrawable()).getCreatedFromResId());
		assertTrue(open.getBooleanExtra("facebook.plus.messenger.smileys.extraFromService", false));
		// facebookActive is false, because Messenger, not Facebook, was on top.
		assertFalse(service.facebookActive);
	}
}
