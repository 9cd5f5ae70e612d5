/*
 * Hosts the smiley picker: a radio group of categories fills a grid, the user selects one smiley,
 * and it is shared as a JPEG either by a send intent or by the Facebook library's photo message
 * dialog. onCreate must run first, because it sets up the layout, uiHandler, adRequest and the
 * first adapter that the listeners and ShareImageTask later reach through package-visible fields.
 * shareType (0 asks, 1 uses the intent, 2 the message dialog) is both share state and icon state,
 * kept in step by setShareType. A banner loads on create and an interstitial is tried on each
 * resume, limited by a stored timestamp.
 */
package midavan.smileys.emoticons;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.facebook.widget.FacebookDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import midavan.smileys.emoticons.grid.SmileyGridAdapter;
import midavan.smileys.emoticons.services.MessengerShortcutService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class MainActivity extends Activity {
	private GridView smileyGrid;
	private RadioGroup categoryGroup;
	/**
	 * Read from the launching intent; when true the header is hidden and the bottom view shown.
	 */
	private boolean fromService;
	/*
	 * category resource ids 1. resource for icon 2. resource for smiley pack 3.
	 * total small smileys in pack
	 */
	private int[] categoryConfig = { R.drawable.sm_cat_smileys_image030, R.drawable.sm_cat_smileys_image001, 80,
			R.drawable.sm_cat_love_c_48, R.drawable.sm_cat_love_222, 86, R.drawable.sm_cat_animals_image057,
			R.drawable.sm_cat_animals_angry, 117, R.drawable.sm_cat_sign_image185, R.drawable.sm_cat_sign_image021, 60,
			R.drawable.sm_cat_others_smiley1, R.drawable.sm_cat_others_smiley1, 50 };
	
	
	
	/**
	 * Cancelled in onDestroy when non-null; cancel(true) may also interrupt a background step that
	 * is running.
	 */
	private AsyncTask shareTask;
	/**
	 * Package-visible because MainAdListener's runnables reload it and move it into the ad
	 * container.
	 */
	AdView adView;
	/**
	 * Replaced on every showCategory; shareSelected and MessengerClickListener treat a getSelected
	 * result of 0 as no selection.
	 */
	SmileyGridAdapter smileyAdapter;
	/**
	 * Built once in onCreate and reused by every retry in AdRetryRunnable.
	 */
	AdRequest adRequest;
	private String selectedContact = null;
	/**
	 * 0 makes shareSelected open a chooser dialog, 1 shares with a send intent, and any other
	 * value uses the message dialog; change it through setShareType so the icons follow.
	 */
	int shareType = 0;
	/**
	 * Created on the main thread in onCreate so work in ShareImageTask's background step can post
	 * UI work back to it.
	 */
	Handler uiHandler;
	
	// when set, the Facebook share dialog is not shown
	boolean skipFbDialog;


	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		uiHandler =  new Handler();
		//Start the Messenger shortcut detecting service, calling this multiple time wont start multiple instances
		startService(new Intent(getApplicationContext(), MessengerShortcutService.class));
		
		// The layout must be set before any findViewById, including the lookups inside
		// setShareType at the end of onCreate.
		setContentView(R.layout.activity_main);

		createShortcut();

		// Also created on the main thread; MainAdListener uses it to run retries and the view swap
		// there.
		final Handler mHandler = new Handler();

		// The AdView is not placed in the layout yet; MainAdListener adds it to llForAd only after
		// a successful load.
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.admob_id));
		adView.setAdSize(AdSize.SMART_BANNER);
		final LinearLayout llForAd = (LinearLayout) findViewById(R.id.llForAd);
		//build ad request
		Bundle bundleParams = new Bundle();
		// The colour resource is passed as its decimal integer string under color_bg in the
		// network extras.
		bundleParams.putString("color_bg",Integer.toString(getResources().getColor(R.color.blue_bg)));
		AdMobExtras extras = new AdMobExtras(bundleParams);
		// Emulators are marked as test devices, and the same request object is reused for every
		// retry.
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addNetworkExtras(extras).build();
		adView.setBackgroundColor(getResources().getColor(R.color.blue_bg));
		// Set the AdListener.
		adView.setAdListener(new MainAdListener(this,mHandler, llForAd));

		// Initiate a generic request to load it with an ad.
		adView.loadAd(adRequest);

		categoryGroup = (RadioGroup) findViewById(R.id.radioGroup);
		smileyGrid = (GridView) findViewById(R.id.gridView1);
		findViewById(R.id.ivFacebook).setOnClickListener(new FacebookClickListener(this));
		findViewById(R.id.imageViewPicker).setOnClickListener(new PickerClickListener(this));
		findViewById(R.id.ivMessenger).setOnClickListener(new MessengerClickListener(this));
		findViewById(R.id.imageViewMoreApps).setOnClickListener(new MoreAppsClickListener(this));
		
		findViewById(R.id.ivClose).setOnClickListener(new CloseClickListener(this));

		// Create buttons for categories
		int catNum = categoryConfig.length / 3;
		RadioButton category;
		// categoryConfig holds triples of icon, pack resource and count; with 15 entries catNum is
		// 5, and i = 2 reads indices 6, 7 and 8.
		for (int i = 0; i < catNum; i++) {
			category = createCategoryButton(categoryConfig[i * 3], categoryConfig[i * 3 + 1], categoryConfig[i * 3 + 2]);
			categoryGroup.addView(category);
		}
		// Show first category by default
		if (categoryGroup.getCheckedRadioButtonId() < 0) {
			// Only when nothing is checked yet, the first button is checked and its pack shown
			// directly, because check() does not run the button's click listener.
			categoryGroup.check(categoryGroup.getChildAt(0).getId());
			showCategory(categoryConfig[1], categoryConfig[2]);
		}

		// From the shortcut service the header is made invisible, which keeps its space, and a
		// bottom view is shown instead.
		fromService = getIntent().getBooleanExtra("facebook.plus.messenger.smileys.extraFromService", false);
		if (fromService) {
			findViewById(R.id.llHeader).setVisibility(View.INVISIBLE);
			findViewById(R.id.viewBottom).setVisibility(View.VISIBLE);
		}
		
		// Defaults to 0, the chooser; setShareType runs after setContentView because it looks up
		// both share icons.
		shareType = getIntent().getIntExtra("facebook.plus.messenger.smileys.extraShareType", 0);
	
		setShareType(shareType);

		media.gcm.lib.GcmManager.init(getApplicationContext());

	}

	@Override
	public void onPause() {
		// Pause the AdView.
		adView.pause();

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Resume the AdView.
		adView.resume();
		
		
		//Interstitial, shown at most once every 3 minutes
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		long curTime = System.currentTimeMillis();

		// 3 * 60 * 1000 is 180000 ms; a missing key reads as 0, so the first resume always
		// qualifies.
		if (curTime - prefs.getLong("keyInterstitialTime", 0) > 3 * 60 * 1000) {

			// Create an interstitial ad. Note the creation of an ad requires a
			// valid context.
			final InterstitialAd interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getString(R.string.admob_id_interstitials));
			// curTime is handed over so the stored time is the resume time, not the time the ad is
			// shown.
			interstitial.setAdListener(new InterstitialAdListener(this,interstitial, prefs, curTime));

			// Build and execute the AdRequest to fetch an ad.
			interstitial.loadAd(new AdRequest.Builder().build());
		}
		
		
	}

	@Override
	public void onDestroy() {
		// Destroy the AdView.
		adView.destroy();
		if (shareTask != null)
			shareTask.cancel(true);
		super.onDestroy();
	}

	/**
	 * Runs once while the preference survives: the flag is committed before the broadcast, so a
	 * failed or ignored broadcast is not repeated. The shortcut points at SplashActivity.
	 */
	public void createShortcut() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		boolean shortCutInstalled = prefs.getBoolean("prefInstallShortCut", false);

		if (!shortCutInstalled) {
			prefs.edit().putBoolean("prefInstallShortCut", true).commit();

			Intent shortcutIntent = new Intent(getApplicationContext(), SplashActivity.class);
			shortcutIntent.setAction(Intent.ACTION_MAIN);

			Intent addIntent = new Intent();
			addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
			addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
			addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
					Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.ic_launcher));

			getApplicationContext().sendBroadcast(addIntent);
		}
	}

	/**
	 * Scales the icon to the category height while keeping its aspect ratio, e.g. a height of 48
	 * and a 64x32 image give a width of 48*64/32 = 96; the triple is stored as the button's tag.
	 */
	private RadioButton createCategoryButton(int icon, int resSmallSmiley, int total) {
		RadioButton button = (RadioButton) View.inflate(this, R.layout.radio_category, null);

		// Get icon for category
		Bitmap image = BitmapFactory.decodeResource(getResources(), icon);
		int height = (int) getResources().getDimension(R.dimen.icon_category_height);
		int width = height * image.getWidth() / image.getHeight();
		image = Bitmap.createScaledBitmap(image, width, height, false);
		BitmapDrawable imgDrawable = new BitmapDrawable(getResources(), image);

		button.setCompoundDrawablesWithIntrinsicBounds(imgDrawable, null, null, null);
		button.setOnClickListener(new CategoryClickListener(this, resSmallSmiley, total));
		button.setTag(new int[] { icon, resSmallSmiley, total });
		return button;
	}

	/**
	 * Puts a new adapter for the pack in smileyAdapter; SmileyItemClickListener reads the field at
	 * click time, so it always works on the current adapter.
	 */
	final void showCategory(int resSmileys, int total) {
		smileyAdapter = new SmileyGridAdapter(total, resSmileys, this);
		smileyGrid.setAdapter(smileyAdapter);
		smileyGrid.setOnItemClickListener(new SmileyItemClickListener(this));
	}



	/**
	 * With no selection only a toast shows. With shareType 0 a chooser dialog opens whose buttons
	 * set the type to 1 or 2 and call back in, so the second pass reaches ShareImageTask. With a
	 * nonzero type the task runs at once; a failed execute is logged and reported with a toast.
	 */
	public void shareSelected() {
		int selectedRes = smileyAdapter.getSelected();
		if (selectedRes != 0) {
			if(shareType == 0){
				final Dialog dialog = new Dialog(this);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setTitle(null);
				View view = View.inflate(this, R.layout.dialog_fb_messenger, null);
				dialog.setContentView(view);
				ImageButton ibFacebook = (ImageButton) dialog.findViewById(R.id.ibFacebook);
				ImageButton ibMessenger = (ImageButton) dialog.findViewById(R.id.ibMessenger);
				ibFacebook.setOnClickListener(new FacebookChoiceListener(this, dialog));
				
				ibMessenger.setOnClickListener(new MessengerChoiceListener(this, dialog));
				//Show dialog
				dialog.show();
				
				
			}else{
				try {
					// Share in the background, the progress dialog closes 2 secs after.
					new ShareImageTask(this, selectedRes).execute();
				} catch (Exception ex) {
					ex.printStackTrace();
					Toast.makeText(this, R.string.cant_share, Toast.LENGTH_LONG).show();
				}
			}
		} else {
			Toast.makeText(this, R.string.select_something, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Request code 1111 ties the result to onActivityResult; if no app handles the pick intent,
	 * startActivityForResult throws and the exception is ignored, so nothing happens.
	 */
	void pickWhatsAppContact(View v) {
		Intent shareIntent = new Intent(Intent.ACTION_PICK);
		shareIntent.setPackage("com.whatsapp");
		try {
			startActivityForResult(shareIntent, 1111);
		} catch (Exception e) {

		}
	}

	/**
	 * Runs on ShareImageTask's worker thread, so failures are reported by posting
	 * CantShareToastRunnable to uiHandler rather than from here.
	 */
	void shareToFacebook(int resIdToShare) {
		File tmpFile = saveSmileyToFile(resIdToShare);
		if (tmpFile == null) {
			Log.d("", "tmpFile is NULL");
			uiHandler.post(new CantShareToastRunnable(this));
			return;
		}

		// A send intent limited to one package and carrying a file Uri with read permission
		// granted; if that package is missing, startActivity throws and the failure runnable is
		// posted.
		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		share.setType("image/*");
		share.setPackage("com.facebook.katana");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(tmpFile));
		share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			startActivity(share);
		} catch (Exception e) {
			uiHandler.post(new CantShareToastRunnable(this));
		}
	}

	/**
	 * Opens the developer's store page through a VIEW intent.
	 */
	void openDeveloperPage(View v) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio")));

	}

	

	void closeActivity(View v) {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		// Only request code 1111 from pickWhatsAppContact is handled, and the contact extra is
		// kept only on RESULT_OK.
		switch (requestCode) {
		case 1111:
			if (resultCode == Activity.RESULT_OK) {
				if (result.hasExtra("contact")) {
					selectedContact = result.getStringExtra("contact");
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Also called from the worker thread. If the library can present a photo message dialog, the
	 * saved file is attached and the dialog presented unless skipFbDialog is set; otherwise it
	 * falls back to shareToFacebook, which saves the image again.
	 */
	void sharePhotoViaDialog(int smileyRes) {
		File image = saveSmileyToFile(smileyRes);
		if (FacebookDialog.canPresentMessageDialog(MainActivity.this, FacebookDialog.MessageDialogFeature.PHOTOS)) {

			FacebookDialog.PhotoMessageDialogBuilder shareDialogBuilder = new FacebookDialog.PhotoMessageDialogBuilder(MainActivity.this);
			
			ArrayList<File> imageFile = new ArrayList<File>();
			imageFile.add(image);

			shareDialogBuilder.addPhotoFiles(imageFile);
			if (!skipFbDialog) {
				FacebookDialog shareDialog = shareDialogBuilder.build();
				shareDialog.present();

			}
			
		} else {
			// Just use share intent
			shareToFacebook(smileyRes);
		}
	}

	/**
	 * Returns null when the image cannot be written.
	 */
	private File saveSmileyToFile(int smileyRes) {
		File tmpFile = null;
		try {
			Bitmap smileyBmp = BitmapFactory.decodeResource(getResources(), smileyRes);
			// Fixed name in the app's external files directory, so each share overwrites the
			// previous image.
			tmpFile = new File(getExternalFilesDir(null), ".jpg");
			FileOutputStream fos = new FileOutputStream(tmpFile);
			Bitmap bmpToSave = Bitmap.createBitmap(smileyBmp.getWidth(), smileyBmp.getHeight(), smileyBmp.getConfig());
			Canvas canvas = new Canvas(bmpToSave);
			// White is filled first because JPEG has no alpha channel, so transparent pixels come
			// out white.
			canvas.drawColor(Color.WHITE);
			canvas.drawBitmap(smileyBmp, 0, 0, null);
			// Quality 100; the source bitmap is recycled only after writing, and an exception
			// anywhere in the sequence makes the method return null.
			bmpToSave.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			smileyBmp.recycle();
		} catch (Exception ex) {
			ex.printStackTrace();
			tmpFile = null;
		}
		return tmpFile;
	}
	/**
	 * Stores the type and swaps the two icons: 1 lights the Facebook icon, 2 the Messenger icon,
	 * and any other value turns both off.
	 */
	final void setShareType(int type)
	{
		shareType = type;
		
		ImageView ivFacebook = (ImageView) findViewById(R.id.ivFacebook);
		ImageView ivMessenger = (ImageView) findViewById(R.id.ivMessenger);
		if(type == 1)
		{
			ivFacebook.setImageResource(R.drawable.ic_fb_on);
			ivMessenger.setImageResource(R.drawable.ic_messenger_off);
		}else if(type == 2)
		{
			ivFacebook.setImageResource(R.drawable.ic_fb_off);
			ivMessenger.setImageResource(R.drawable.ic_messenger_on);
		}else{
			ivFacebook.setImageResource(R.drawable.ic_fb_off);
			ivMessenger.setImageResource(R.drawable.ic_messenger_off);
		}
		
	}
	
	
	
	
}
