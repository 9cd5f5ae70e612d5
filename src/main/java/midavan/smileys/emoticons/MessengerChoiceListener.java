/*
 * Chooser dialog button that sets share type 2 and dismisses the dialog before shareSelected, so
 * that call skips the chooser and runs the share task.
 */
package midavan.smileys.emoticons;

import android.app.Dialog;
import android.view.View;

class MessengerChoiceListener implements View.OnClickListener {
	final MainActivity activity;
	private final Dialog dialog;

	MessengerChoiceListener(MainActivity mainActivity, Dialog dialog) {
		activity = mainActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.setShareType(2);
		dialog.dismiss();
		activity.shareSelected();
	}

}
