/*
 * Runs one share off the main thread. onPreExecute shows a transparent progress dialog,
 * doInBackground picks intent or message-dialog sharing from the activity's current shareType, and
 * onPostExecute schedules DismissDialogRunnable two seconds later through uiHandler. Background
 * exceptions are logged and swallowed, so the dismissal is still scheduled.
 */
package midavan.smileys.emoticons;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;

class ShareImageTask extends AsyncTask<Void, Void, Void> {
	final MainActivity activity;
	Dialog progressDialog;

	private final int smileyRes;

	ShareImageTask(MainActivity mainActivity, int selectedRes) {

		activity = mainActivity;
		smileyRes = selectedRes;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// Type 1 uses the send intent; any other value, including 2, takes the message dialog
			// path.
			if (activity.shareType == 1) {
				//share with Facebook
				activity.shareToFacebook(smileyRes);

			} else {
				//share with dialog
				activity.sharePhotoViaDialog(smileyRes);
				
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		finishShare(result);
	}

	@Override
	protected void onPreExecute() {
		// Show progress
		progressDialog = new Dialog(activity);
		progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		progressDialog.setTitle(null);
		View view = View.inflate(activity, R.layout.dialog_indeterminate, null);
		progressDialog.setContentView(view);
		progressDialog.show();

		// Reset on every run so the message dialog is presented.
		activity.skipFbDialog = false;

	}

	protected void finishShare(Void result) {
		// Uses a 2000 ms delay; the runnable reads progressDialog, which is why that field is
		// package-visible.
		activity.uiHandler.postDelayed(new DismissDialogRunnable(this), 2000);

	}
	

	

}
