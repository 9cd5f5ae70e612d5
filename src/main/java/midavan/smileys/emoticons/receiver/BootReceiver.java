/*
 * Starts the shortcut service whenever a broadcast arrives, using the application context rather
 * than the receiver's own. The intent's action is not checked.
 */
package midavan.smileys.emoticons.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import midavan.smileys.emoticons.services.MessengerShortcutService;

/**
 * Receives boot intent and starts {@link MessengerShortcutService} service
 */
public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context = context.getApplicationContext();
		context.startService(new Intent(context, MessengerShortcutService.class));
	}
}
