/*
 * Removes the service's overlay when run; hideOverlay does nothing if none is added.
 */
package midavan.smileys.emoticons.services;

class HideOverlayRunnable implements Runnable {
	final ForegroundCheckTask task;

	HideOverlayRunnable(ForegroundCheckTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.service.hideOverlay();
	}
}
