package midavan.smileys.emoticons;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
	final MainActivity activity;
	private final int smileyRes;
	/**
	 * Holds the smiley count, not a resource id.
	 */
	private final int categoryRes;

	CategoryClickListener(MainActivity mainActivity, int resSmileys, int total) {
		activity = mainActivity;
		smileyRes = resSmileys;
		categoryRes = total;
	}

	@Override
	public void onClick(final View v) {
		// Rebuilds the grid for the chosen category.
		activity.showCategory(smileyRes, categoryRes);
	}
}
