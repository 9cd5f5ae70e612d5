/*
 * Marks the tapped grid position as selected in the current adapter, then notifies the grid so the
 * selection is redrawn.
 */
package midavan.smileys.emoticons;

import android.view.View;
import android.widget.AdapterView;

class SmileyItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	SmileyItemClickListener(MainActivity mainActivity) {
		activity = mainActivity;

	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		activity.smileyAdapter.select(position);
		activity.smileyAdapter.notifyDataSetChanged();
	}

}
