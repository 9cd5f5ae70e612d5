package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the Facebook platform's message dialog: the Messenger app presents it, so this
 * hands the photos to that app.
 */
public class FacebookDialog {
	private static final String MESSENGER_PACKAGE = "com.facebook.orca";
	private final Activity activity;
	private final List<File> photos;

	FacebookDialog(Activity activity, List<File> photos) {
		this.activity = activity;
		this.photos = photos;
	}

	/**
	 * Whether the dialog can be presented: the Messenger app is installed.
	 */
	public static boolean canPresentMessageDialog(Context context, MessageDialogFeature... features) {
		try {
			// The features are ignored here, while the Facebook SDK also checks that the installed
			// Messenger supports them.
			context.getPackageManager().getPackageInfo(MESSENGER_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Presents the dialog: sends each photo to the Messenger app.
	 */
	public void present() {
		for (File photo : photos) {
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("image/*");
			send.setPackage(MESSENGER_PACKAGE);
			send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
			activity.startActivity(send);
		}
	}

	/**
	 * What a message dialog is asked to present.
	 */
	public enum MessageDialogFeature {
		PHOTOS
	}

	/**
	 * Builds a message dialog for photo files.
	 */
	public static class PhotoMessageDialogBuilder {
		private final Activity activity;
		private final ArrayList<File> photos = new ArrayList<File>();

		public PhotoMessageDialogBuilder(Activity activity) {
			this.activity = activity;
		}

		public PhotoMessageDialogBuilder addPhotoFiles(Collection<File> files) {
			photos.addAll(files);
			return this;
		}

		public FacebookDialog build() {
			return new FacebookDialog(activity, photos);
		}
	}
}
