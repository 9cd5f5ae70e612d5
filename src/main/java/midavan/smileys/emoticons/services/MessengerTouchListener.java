package midavan.smileys.emoticons.services;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import midavan.smileys.emoticons.MainActivity;

class MessengerTouchListener implements View.OnTouchListener {
	final MessengerShortcutService service;

	MessengerTouchListener(MessengerShortcutService service) {
		this.service = service;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float x;
		float y;
		int action = event.getAction();
		switch (action) {
			// This is to determine whether it was a single tap that should launch the share
			// dialog or whether it was a drag to relocate the icon.
			case MotionEvent.ACTION_DOWN:
				// The down time is kept on the service so the up event can measure the press
				// length.
				service.lastTouchTime = System.currentTimeMillis();
				break;
			// Check if there was a tap and not a drag
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// A drag ends here: keep the positions for the next start of the service.
				service.prefs.edit().putInt("facebook.plus.keyXFB", service.positions[0][0]).putInt("facebook.plus.keyYFB", service.positions[0][1])
						.putInt("facebook.plus.keyXMessenger", service.positions[1][0]).putInt("facebook.plus.keyYMessenger", service.positions[1][1]).commit();
				x = event.getX();
				y = event.getY();
				if (x > service.icon.getLeft() && x < service.icon.getRight() && y > service.icon.getTop() && y < service.icon.getBottom()) {
					// Only a release inside the icon within 500 ms of the down counts as a tap. A
					// longer press ends a drag.
					if(System.currentTimeMillis() - service.lastTouchTime > 500)
						return false;
					// Launch share activity
					Intent shareIntent = new Intent(service.getBaseContext(), MainActivity.class);
					shareIntent.putExtra("facebook.plus.messenger.smileys.extraFromService", true);
					// 1 marks Facebook and 2 marks Messenger for MainActivity.
					shareIntent.putExtra("facebook.plus.messenger.smileys.extraShareType", service.facebookActive ? 1 : 2);
					shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					service.startActivity(shareIntent);
					return false;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				int positionsIndex = service.getPositionIndex();
				float rawX = event.getRawX();
				float rawY = event.getRawY();
				// Subtracts half the overlay size so the icon is centred under the finger.
				float posX = rawX - service.overlayView.getWidth() / 2;
				float posY = rawY - service.overlayView.getHeight() / 2;

				// fill the history with the previous newest position
				for(int i = 1; i < 50; i++) {
					service.positionHistory[positionsIndex][0][i] = service.positionHistory[positionsIndex][0][i-1];
					service.positionHistory[positionsIndex][1][i] = service.positionHistory[positionsIndex][1][i-1];
				}
				// update overlay position with average history position
				service.positionHistory[positionsIndex][0][0] = posX;
				service.positionHistory[positionsIndex][1][0] = posY;
				float avgX = 0;
				float avgY = 0;
				for(int i = 0; i < 50; i++) {
					// Each sample is divided by 50 before summing, so the result is the mean of
					// the 50 slots.
					avgX += service.positionHistory[positionsIndex][0][i] / 50;
					avgY += service.positionHistory[positionsIndex][1][i] / 50;
				}
				service.positions[positionsIndex][0] = (int) avgX;
				service.positions[positionsIndex][1] = (int) avgY;
				// Out of bounds check
				service.positions[positionsIndex][0] = Math.min(service.positions[positionsIndex][0], service.displayMetrics.widthPixels - service.overlayView.getWidth());
				service.positions[positionsIndex][1] = Math.min(service.positions[positionsIndex][1], service.displayMetrics.heightPixels - service.overlayView.getHeight());
				service.positions[positionsIndex][0] = Math.max(0, service.positions[positionsIndex][0]);
				service.positions[positionsIndex][1] = Math.max(0, service.positions[positionsIndex][1]);

				// Changes only x and y of the params given at addView, so size, flags and gravity
				// stay as set in showOverlay.
				WindowManager.LayoutParams parameters = (WindowManager.LayoutParams) service.overlayView.getLayoutParams();
				parameters.x = service.positions[positionsIndex][0];
				parameters.y = service.positions[positionsIndex][1];
				service.windowManager.updateViewLayout(service.overlayView, parameters);
				break;
		}
		// Other events are consumed so later move and up events keep reaching this listener.
		return true;
	}
}
