/*
 * Holds two blocks of static final int constants; as compile-time constants they can serve as
 * switch case labels. The class is final, so it cannot be subclassed.
 */
package media.gcm.lib;

/**
 * Resource ids of the bundled icons and sounds.
 */
public final class MediaIds {
	
	public static final int ic_facebook = 2130968576,
							ic_instagram = 2130968577,
							ic_line = 2130968578,
							ic_twitter = 2130968579,
							ic_whatsapp = 2130968580;
	
	public static final int sound_demonstrative = 2130968581,
							sound_here_i_am = 2130968582,
							sound_pack_nine = 2130968583,
							sound_please_answer = 2130968584,
							sound_ringing_bells = 2130968585,
							sound_short_notice = 2130968586,
							sound_ti_na = 2130968587;
	
	
}
