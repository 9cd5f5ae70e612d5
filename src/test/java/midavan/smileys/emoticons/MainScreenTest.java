/*
 * Builds a fresh MainActivity for each test and drives it as a user would, by clicking grid cells,
 * category buttons, share icons, the picker and close. It then checks the intents, dialogs, toasts
 * and drawables that follow. Share work goes through AsyncTask, which ShadowPausedAsyncTask is
 * told to run on a single-thread executor owned by the test. finishShare shuts that executor down
 * and waits, so queued background work completes, then idles the main looper to deliver the
 * results. The executor must be overridden before the activity is built, and tearDown stops it so
 * no thread outlives a test.
 */
package midavan.smileys.emoticons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The main screen's jobs, through its own listeners, adapter, task and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
	/**
	 * One thread runs queued tasks in the order they were submitted; JUnit makes a new test
	 * instance per method, so each test gets its own executor.
	 */
	private final ExecutorService background = Executors.newSingleThreadExecutor();
	private MainActivity activity;

	@Before
	public void setUp() {
		// Done before the activity is built, so any AsyncTask it starts already uses this
		// executor.
		ShadowPausedAsyncTask.overrideExecutor(background);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		// shutdownNow interrupts work still running, for example a share in a test that never
		// called finishShare.
		background.shutdownNow();
	}

	private GridView grid() {
		return (GridView) activity.findViewById(R.id.gridView1);
	}

	private void pick(int position) {
		// A null view and id 0 are enough for the GridView to call its item-click listener at that
		// position.
		grid().performItemClick(null, position, 0);
	}

	/** Lets the share task run in the background, then its result on the main thread. */
	private void finishShare() throws Exception {
		// shutdown lets tasks already queued run but refuses new ones, so this executor serves
		// only one finishShare per test; awaitTermination waits up to 10 s for them.
		background.shutdown();
		assertTrue(background.awaitTermination(10, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int resId(ImageView view) {
		// Gives the drawable resource an image was created from, so icon states can be compared by
		// id.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void firstStartInstallsOneShortcut() {
		// Starting a second activity after the one from setUp must not broadcast again; the total
		// stays at one.
		Robolectric.buildActivity(MainActivity.class).setup();
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(1, sent.size());
		Intent shortcut = sent.get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals(activity.getString(R.string.app_name), shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent opens = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
		Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		assertEquals(activity.getResources().getResourceName(R.drawable.ic_launcher), icon.resourceName);
	}

	@Test
	public void categoriesShowTheirOwnSmileys() {
		RadioGroup categories = (RadioGroup) activity.findViewById(R.id.radioGroup);
		// Five category buttons; the default category fills the grid with 80 smileys.
		assertEquals(5, categories.getChildCount());
		int iconHeight = (int) activity.getResources().getDimension(R.dimen.icon_category_height);
		// The third button's left compound drawable has the icon_category_height dimension as its
		// height.
		assertEquals(iconHeight, ((android.widget.RadioButton) categories.getChildAt(2)).getCompoundDrawables()[0].getIntrinsicHeight());
		assertEquals(80, grid().getAdapter().getCount());

		categories.getChildAt(2).performClick();
		// The third category holds 117 smileys; positions 0 and 116 are its first and last cells.
		assertEquals(117, grid().getAdapter().getCount());
		for (int p : new int[] { 0, 116 }) {
			View cell = grid().getAdapter().getView(p, null, grid());
			Bitmap shown = ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
			// The test relies on a category's drawable ids being consecutive, so the first id plus
			// the position names each cell's image.
			Bitmap smiley = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sm_cat_animals_angry + p);
			// The cell bitmap at (16,16) is compared with the decoded resource at (32,32), the
			// same point drawn at different scales.
			assertEquals(smiley.getPixel(32, 32), shown.getPixel(16, 16));
		}
		categories.getChildAt(1).performClick();
		// Picking the second category replaces the adapter contents with its 86 smileys.
		assertEquals(86, grid().getAdapter().getCount());
	}

	@Test
	public void pickAsksFacebookOrMessengerAndChoiceShares() throws Exception {
		pick(3);
		View cell = grid().getAdapter().getView(3, null, grid());
		// A picked cell gets the blue_bg background.
		assertEquals(activity.getResources().getColor(R.color.blue_bg), ((ColorDrawable) cell.getBackground()).getColor());
		Dialog choice = ShadowDialog.getLatestDialog();
		assertTrue(choice.isShowing());

		// Choosing Facebook closes the dialog, lights the Facebook icon, dims Messenger and starts
		// the share in the background.
		choice.findViewById(R.id.ibFacebook).performClick();
		assertTrue(!choice.isShowing());
		assertEquals(R.drawable.ic_fb_on, resId((ImageView) activity.findViewById(R.id.ivFacebook)));
		assertEquals(R.drawable.ic_messenger_off, resId((ImageView) activity.findViewById(R.id.ivMessenger)));
		finishShare();
		// The share intent appears only after finishShare, because it comes from the background
		// task's result.
		assertEquals("com.facebook.katana", shadowOf(activity).getNextStartedActivity().getPackage());
	}

	@Test
	public void facebookSendsTheSmileyAsJpegOnWhite() throws Exception {
		pick(0);
		// Dismissing the choice dialog keeps the pick, so the Facebook icon can still share it.
		ShadowDialog.getLatestDialog().dismiss();
		activity.findViewById(R.id.ivFacebook).performClick();
		// The latest dialog is now the progress dialog shown while the image is prepared.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		finishShare();

		Intent send = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals("com.facebook.katana", send.getPackage());
		File file = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		// The image is written to the app's external files directory and sent as a file Uri.
		assertEquals(activity.getExternalFilesDir(null), file.getParentFile());
		byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
		// The first two bytes must be 0xFF 0xD8, the JPEG start-of-image marker.
		assertEquals(0xFFD8, ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
		Bitmap jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		assertTrue(Color.blue(jpeg.getPixel(0, 0)) > 240);
		// The corner must read as the white background (blue above 240), and the centre as the
		// smiley's red (red above 200, blue below 80).
		assertTrue(Color.red(jpeg.getPixel(32, 32)) > 200 && Color.blue(jpeg.getPixel(32, 32)) < 80);

		assertTrue(progress.isShowing());
		// The progress dialog stays up after the share and closes only after 2 s of main-looper
		// time.
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		assertTrue(!progress.isShowing());
	}

	@Test
	public void facebookMissingToastsCantShare() throws Exception {
		// With checkActivities(true), startActivity throws when nothing resolves the intent, as
		// when Facebook is not installed; the cant_share toast is expected instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		pick(0);
		ShadowDialog.getLatestDialog().findViewById(R.id.ibFacebook).performClick();
		finishShare();
		assertEquals(activity.getString(R.string.cant_share), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void messengerUsesThePlatformDialogOnlyWhenMessengerIsInstalled() throws Exception {
		PackageInfo messenger = new PackageInfo();
		messenger.packageName = "com.facebook.orca";
		// FacebookDialog.canPresentMessageDialog looks up exactly this package name.
		shadowOf(activity.getPackageManager()).installPackage(messenger);
		pick(0);
		ShadowDialog.getLatestDialog().findViewById(R.id.ibMessenger).performClick();
		assertEquals(R.drawable.ic_messenger_on, resId((ImageView) activity.findViewById(R.id.ivMessenger)));
		finishShare();
		Intent send = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// With Messenger installed, the send intent goes to it, as FacebookDialog.present sends
		// each photo.
		assertEquals("com.facebook.orca", send.getPackage());
		assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);

		// Once Messenger is removed, the Messenger icon is expected to fall back to a Facebook
		// share.
		shadowOf(activity.getPackageManager()).removePackage("com.facebook.orca");
		// finishShare has already shut down the first executor, which would refuse a new task, so
		// this share runs inline on the calling thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity.findViewById(R.id.ivMessenger).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("com.facebook.katana", shadowOf(activity).getNextStartedActivity().getPackage());
	}

	@Test
	public void shareButtonsWithNothingPickedToast() {
		// With nothing picked, both share icons toast select_something and start no activity or
		// dialog.
		activity.findViewById(R.id.ivFacebook).performClick();
		assertEquals(activity.getString(R.string.select_something), ShadowToast.getTextOfLatestToast());
		// Clearing the toasts first shows that the next toast comes from Messenger's own click.
		ShadowToast.reset();
		activity.findViewById(R.id.ivMessenger).performClick();
		assertEquals(activity.getString(R.string.select_something), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void pickerAsksWhatsAppForAContactAndKeepsIt() throws Exception {
		activity.findViewById(R.id.imageViewPicker).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals("com.whatsapp", pick.intent.getPackage());
		// The contact request goes to WhatsApp with request code 1111, and the result fed back
		// below carries a contact extra.
		assertEquals(1111, pick.requestCode);

		// The result returns under the same intent and code; the contact string is then kept in
		// the private selectedContact field, which is read by reflection.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("contact", "Ann"));
		Field contact = MainActivity.class.getDeclaredField("selectedContact");
		contact.setAccessible(true);
		assertEquals("Ann", contact.get(activity));
	}

	@Test
	public void moreAppsOpensTheStoreAndCloseFinishes() {
		activity.findViewById(R.id.imageViewMoreApps).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Only part of the store link is checked: it must lead to a developer's app listing.
		assertTrue(store.getData().toString().contains("store/apps/developer"));

		activity.findViewById(R.id.ivClose).performClick();
		// The close button finishes the activity.
		assertTrue(activity.isFinishing());
	}
}
