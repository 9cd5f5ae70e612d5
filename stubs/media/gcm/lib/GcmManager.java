package media.gcm.lib;

import android.content.Context;

/**
 * Stand-in for the push library's entry point (the push service is not rebuilt here): registers
 * nothing.
 */
public final class GcmManager {

	public static void init(Context context) {
	}
}
