/*
 * Feeds a grid with images decoded from a contiguous run of resource ids, where cell position p
 * shows resource offset + p. A caller's select stores the chosen id and asks the activity to share
 * it, and getView highlights the cell whose id matches.
 */
package midavan.smileys.emoticons.grid;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import midavan.smileys.emoticons.MainActivity;
import midavan.smileys.emoticons.R;

public class SmileyGridAdapter extends BaseAdapter {
	
	private int count;
	private int offset;
	private MainActivity activity;
	private int selectedRes = 0;
	/**
	 * Used as BitmapFactory inSampleSize, so 2 decodes each image at half width and half height.
	 */
	private int scaleDown;
	
	public SmileyGridAdapter(int count, int offset, MainActivity activity) {
		this.count = count;
		this.offset = offset;
		this.activity = activity;
		this.scaleDown = activity.getResources().getInteger(R.integer.scale_down_grid);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = View.inflate(activity, R.layout.view_grid, null);
		
		ImageView iv = (ImageView) convertView.findViewById(R.id.imageView1);
		ImageView ivSound = (ImageView) convertView.findViewById(R.id.imageView2);
		
		// The selection is kept as a resource id, so it is compared with offset + position.
		if (offset + position == selectedRes) {
			convertView.setBackgroundResource(R.color.blue_bg);
			ivSound.setVisibility(View.GONE);
		} else {
			convertView.setBackgroundResource(0);
			ivSound.setVisibility(View.GONE);
		}
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = scaleDown;
		iv.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), offset+position, options));
		
		return convertView;
	}

	public void select(int position) {
		// Example: offset 100 and position 3 store 103, the id that getView compares against.
		selectedRes = offset + position;
		activity.shareSelected();
	}

	public int getSelected() {
		return selectedRes;
	}
}
