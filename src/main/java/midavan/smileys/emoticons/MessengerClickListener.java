/*
 * Header icon: share type 2 is set even with no selection, which lights its icon; then it either
 * shares or shows the same prompt toast that shareSelected would.
 */
package midavan.smileys.emoticons;

import android.view.View;
import android.widget.Toast;

class MessengerClickListener implements View.OnClickListener {
	final MainActivity activity;

	MessengerClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(final View v) {
		activity.setShareType(2);
		if(activity.smileyAdapter.getSelected() != 0)
		activity.shareSelected();
		else{
			Toast.makeText(activity, R.string.select_something, Toast.LENGTH_SHORT).show();
		}
	}
}
