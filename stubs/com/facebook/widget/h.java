package com.facebook.widget;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the Facebook platform's photo share dialog builder: keeps the photo files.
 */
public class h {
	private final Activity activity;
	private final ArrayList<File> photos = new ArrayList<File>();

	public h(Activity activity) {
		this.activity = activity;
	}

	public h b(Collection<File> files) {
		photos.addAll(files);
		return this;
	}

	public FacebookDialog a() {
		return new FacebookDialog(activity, photos);
	}
}
