/*
 * Chooser dialog button that sets share type 1 before calling shareSelected, so that call skips
 * the chooser and starts the share task.
 */
package midavan.smileys.emoticons;

import android.app.Dialog;
import android.view.View;

class FacebookChoiceListener implements View.OnClickListener {
	private final Dialog dialog;
	final MainActivity activity;

	FacebookChoiceListener(MainActivity mainActivity, Dialog dialog) {
		activity = mainActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.setShareType(1);
		dialog.dismiss();
		activity.shareSelected();
	}
	
	

}
