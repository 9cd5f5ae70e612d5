/*
 * Each category button gets its own listener; a click swaps the grid to the pack resource and
 * smiley count taken from that category's triple.
 */
package midavan.smileys.emoticons;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
	final MainActivity activity;
	private final int smileyRes;
	private final int total;

	CategoryClickListener(MainActivity mainActivity, int resSmileys, int total) {
		activity = mainActivity;
		smileyRes = resSmileys;
		this.total = total;
	}

	@Override
	public void onClick(final View v) {
		activity.showCategory(smileyRes, total);
	}
}
