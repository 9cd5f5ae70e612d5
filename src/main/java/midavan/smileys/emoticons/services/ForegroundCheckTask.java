/*
 * Run by the service's Timer every 500 ms, it checks the foreground task's top activity. It posts
 * one show or hide runnable to the front of the service handler's queue, so window changes happen
 * on the handler's thread.
 */
package midavan.smileys.emoticons.services;

import java.util.TimerTask;

class ForegroundCheckTask extends TimerTask {
	final MessengerShortcutService service;

	ForegroundCheckTask(MessengerShortcutService service) {
		this.service = service;
	}

	@Override
	public void run() {
		// Add overlay in front of Facebook app
		if (!MessengerShortcutService.isTopActivityDifferent(
				service.getBaseContext(),
				"com.facebook.katana",
				"com.facebook.katana.activity.FbMainTabFrameworkActivity"
		)) {
			// An empty task list also makes isTopActivityDifferent return false, so this branch
			// runs then too.
			service.handler.postAtFrontOfQueue(new ShowFacebookOverlayRunnable(this));
		// Add overlay in front of Messenger app
		} else if (!MessengerShortcutService.isTopActivityDifferent(
				service.getBaseContext(),
				"com.facebook.orca",
				"com.facebook.messenger.neue.MainActivity"
		)) {
			service.handler.postAtFrontOfQueue(new ShowMessengerOverlayRunnable(this));
		// Hide overlay
		} else {
			service.handler.postAtFrontOfQueue(new HideOverlayRunnable(this));
		}
	}
}
