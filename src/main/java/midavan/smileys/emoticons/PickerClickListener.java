/*
 * Click listener that starts the contact pick through pickWhatsAppContact; the result arrives in
 * onActivityResult.
 */
package midavan.smileys.emoticons;

import android.view.View;

class PickerClickListener implements View.OnClickListener {
	final MainActivity activity;

	PickerClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(final View v) {
		activity.pickWhatsAppContact(v);
	}
}
