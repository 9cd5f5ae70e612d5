/*
 * Click listener that finishes the main activity through closeActivity, whichever view was
 * clicked.
 */
package midavan.smileys.emoticons;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final MainActivity activity;

	CloseClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(final View v) {
		activity.closeActivity(v);
	}
}
