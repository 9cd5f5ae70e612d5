/*
 * Shows the overlay at Messenger's saved position. showOverlay first removes any shown Facebook
 * overlay.
 */
package midavan.smileys.emoticons.services;

class ShowMessengerOverlayRunnable implements Runnable {
	final ForegroundCheckTask task;

	ShowMessengerOverlayRunnable(ForegroundCheckTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.service.showOverlay(task.service.iconSize, false);
	}
}
