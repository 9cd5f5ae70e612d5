/*
 * Click listener that forwards to openDeveloperPage, which opens the developer's store page.
 */
package midavan.smileys.emoticons;

import android.view.View;

class MoreAppsClickListener implements View.OnClickListener {
	final MainActivity activity;

	MoreAppsClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(final View v) {
		activity.openDeveloperPage(v);
	}
}
