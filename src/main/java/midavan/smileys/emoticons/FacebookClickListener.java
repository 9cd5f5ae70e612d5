/*
 * Header icon that selects share type 1 and then shares; shareSelected itself shows the toast when
 * nothing is selected.
 */
package midavan.smileys.emoticons;

import android.view.View;

class FacebookClickListener implements View.OnClickListener {
	final MainActivity activity;

	FacebookClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(final View v) {
		activity.setShareType(1);
		activity.shareSelected();
	}
}
