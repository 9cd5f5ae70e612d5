package midavan.smileys.emoticons.services;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import midavan.smileys.emoticons.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Service that shows an overlay icon for the user to drag around the screen while the
 * Facebook or Messenger app is in the foreground.
 */

public class MessengerShortcutService extends Service {

	View overlayView;
	View icon;
	protected long lastTouchTime;
	WindowManager windowManager;
	// the width of the overlay
	private int overlayWidth;
	// the height of the overlay
	int iconSize;
	Handler handler;
	DisplayMetrics displayMetrics;
	SharedPreferences prefs;
	boolean facebookActive;
	private boolean overlayAdded;
	// [0] are facebook positions, [1] are messenger positions, [x][0] is posX, [x][1] is posY
	int[][] positions = new int[2][2];
	// history of touch positions to create a smooth overlay move effect
	float[][][] positionHistory = new float[2][2][50];
	private Timer timer;

	public MessengerShortcutService() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		timer.cancel();
		handler.removeCallbacksAndMessages(null);
		hideOverlay();
		super.onDestroy();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler();
		overlayView = View.inflate(this, R.layout.service_layout, null);
		icon = overlayView.findViewById(R.id.image);
		overlayView.setOnTouchListener(new MessengerTouchListener(this));

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		displayMetrics = getResources().getDisplayMetrics();
		// 26 dp in pixels, e.g. density 2.0 gives 52 px. The overlay width uses the same value.
		iconSize = (int) (26 * displayMetrics.density);
		overlayWidth = (int) (26 * displayMetrics.density);
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		// Defaults are fractions of the screen, e.g. a 1080 px width puts the Facebook icon at x =
		// 654 until a stored value exists.
		positions[0][0] = prefs.getInt("facebook.plus.keyXFB", (int) (displayMetrics.widthPixels * 0.6062));
		positions[0][1] = prefs.getInt("facebook.plus.keyYFB", (int) (displayMetrics.density * 10));
		positions[1][0] = prefs.getInt("facebook.plus.keyXMessenger", (int) (displayMetrics.widthPixels * 0.1875));
		positions[1][1] = prefs.getInt("facebook.plus.keyYMessenger", (int) (displayMetrics.heightPixels * 0.8825));

		// Seeds every history slot with the start position so the first averaged moves do not pull
		// the icon toward 0,0.
		for (int positionIndex = 0; positionIndex < 2; positionIndex++) {
			for (int i = 0; i < 50; i++) {
				positionHistory[positionIndex][0][i] = positions[positionIndex][0];
				positionHistory[positionIndex][1][i] = positions[positionIndex][1];
			}
		}

		TimerTask foregroundCheckTask = new ForegroundCheckTask(this);

		// Show Facebook icon when app is FB app, else if Messenger app is active, Messenger icon.
		// Otherwise, hide icon
		timer = new Timer();
		timer.schedule(foregroundCheckTask, 0, 500);
	}

	protected int getPositionIndex() {
		return facebookActive ? 0 : 1;
	}

	/**
	 * Shows the overlay
	 */
	final void showOverlay(int overlayHeight, boolean showFacebook) {
		// Switching between the two apps removes the view so it is added again at the other app's
		// stored position.
		if (facebookActive != showFacebook)
			hideOverlay();
		facebookActive = showFacebook;
		if (!overlayAdded) {
			int positionIndex = facebookActive ? 0 : 1;
			try {
				int x = positions[positionIndex][0];
				int y = positions[positionIndex][1];
				WindowManager.LayoutParams parameters = new WindowManager.LayoutParams(
						overlayWidth, overlayHeight, x, y,
						WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
						WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
								| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
								| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);
				parameters.gravity = Gravity.LEFT | Gravity.TOP;

				windowManager.addView(overlayView, parameters);

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Set even when addView throws, so a failed add is not tried again until hideOverlay
			// runs.
			overlayAdded = true;
		}
	}

	/**
	 * Hides the overlay
	 */
	final void hideOverlay() {
		if (overlayAdded) {
			try {
				windowManager.removeViewImmediate(overlayView);
			} catch (Exception e) {
			}
			overlayAdded = false;
		}

	}

	/**
	 * Returns true if the top activity is not the given component of the given package
	 */
	public static boolean isTopActivityDifferent(Context context, String packageName, String componentClassName) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(1);
		if (!runningTaskInfoList.isEmpty()) {
			ActivityManager.RunningTaskInfo taskInfo = runningTaskInfoList.get(0);
			ComponentName componentName = taskInfo.topActivity;
			if (componentName.getPackageName().equals(packageName)) {
				String className = componentName.getClassName();
				if (!className.equalsIgnoreCase(componentClassName)) {
					return true;
				} else {
					return false;
				}
			}
			return true;
		}
		return false;
	}

}
