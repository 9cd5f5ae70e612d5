/*
 * Drives MainActivity through Robolectric and checks how its ads are wired. For the banner it
 * checks the unit id, the size and the background-colour extra, when the banner joins its layout,
 * and the 3-second retry after a failed load, which is skipped on no-fill. For the interstitial it
 * checks the time kept in default shared preferences, which allows a show at most every 3 minutes
 * and is never written for a finishing activity. Queued main-thread work runs only when the main
 * looper is idled, so the tests step time themselves.
 */
package midavan.smileys.emoticons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

/**
 * Banner and interstitial, through the ad SDK stand-in as the main screen joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void bannerIsBuiltAndPutIntoItsLayoutOnceLoaded() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(activity.getString(R.string.admob_id), activity.adView.getAdUnitId());
		assertEquals(AdSize.SMART_BANNER, activity.adView.getAdSize());
		// The colour is sent as the decimal string of the resource's int colour, under the
		// color_bg key.
		String colour = ((AdMobExtras) activity.adRequest.extras).getExtras().getString("color_bg");
		assertEquals(Integer.toString(activity.getResources().getColor(R.color.blue_bg)), colour);

		// The banner is expected in llForAd only after queued main-thread work has run.
		shadowOf(Looper.getMainLooper()).idle();
		LinearLayout llForAd = (LinearLayout) activity.findViewById(R.id.llForAd);
		assertEquals(1, llForAd.getChildCount());
		assertEquals(activity.adView, llForAd.getChildAt(0));
		// A second load must not add the banner again, so the child count stays 1.
		activity.adView.loadAd(activity.adRequest);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, llForAd.getChildCount());
	}

	@Test
	public void failedBannerIsRetriedAfter3sUnlessNoFill() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		LinearLayout llForAd = (LinearLayout) activity.findViewById(R.id.llForAd);

		// Emptying the layout first means a re-added banner shows up as a child count of 1.
		llForAd.removeAllViews();
		// After a no-fill failure the layout is still empty after 3 s, so no retry was scheduled.
		activity.adView.getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
		assertEquals(0, llForAd.getChildCount());

		// Any other error code retries after 3 s: at 2.9 s the layout is still empty, and at 3.0 s
		// the banner is back.
		activity.adView.getAdListener().onAdFailedToLoad(2);
		shadowOf(Looper.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
		assertEquals(0, llForAd.getChildCount());
		shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
		assertEquals(1, llForAd.getChildCount());
	}

	@Test
	public void interstitialIsShownAtMostOnceEvery3Minutes() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(controller.get());
		long shown = prefs.getLong("keyInterstitialTime", 0);
		// Setup has already shown the interstitial once and stored when.
		assertFalse(shown == 0);

		// Two minutes since the last show is under the limit, so resuming leaves the stored time
		// as it was.
		long twoMinutesAgo = System.currentTimeMillis() - 120000;
		prefs.edit().putLong("keyInterstitialTime", twoMinutesAgo).commit();
		controller.pause().resume();
		assertEquals(twoMinutesAgo, prefs.getLong("keyInterstitialTime", 0));

		// 181 s is past the 180 s limit, so resuming shows it again and stores a time later than
		// the old time plus 180000 ms, that is, about now.
		long overThreeMinutesAgo = System.currentTimeMillis() - 181000;
		prefs.edit().putLong("keyInterstitialTime", overThreeMinutesAgo).commit();
		controller.pause().resume();
		assertTrue(prefs.getLong("keyInterstitialTime", 0) > overThreeMinutesAgo + 180000);
	}

	@Test
	public void interstitialIsNotShownOnAFinishingActivity() {
		// Only create and start run here; finishing before resume makes resume see a finishing
		// activity.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
		controller.get().finish();
		controller.resume();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(controller.get());
		assertFalse(prefs.contains("keyInterstitialTime"));
	}
}
