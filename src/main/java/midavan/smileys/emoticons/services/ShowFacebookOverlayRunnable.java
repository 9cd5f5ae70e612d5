/*
 * Shows a square icon-sized overlay at Facebook's saved position. showOverlay first removes any
 * shown Messenger overlay.
 */
package midavan.smileys.emoticons.services;

class ShowFacebookOverlayRunnable implements Runnable {
	final ForegroundCheckTask task;

	ShowFacebookOverlayRunnable(ForegroundCheckTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.service.showOverlay(task.service.iconSize, true);
	}
}
