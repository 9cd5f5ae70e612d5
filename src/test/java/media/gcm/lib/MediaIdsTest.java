/*
 * Checks that MediaIds has exactly one public field per generated raw resource, and that each
 * holds the same id.
 */
package media.gcm.lib;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

import midavan.smileys.emoticons.R;

public class MediaIdsTest {

	@Test
	public void idsAreTheGeneratedRawIds() throws Exception {
		Field[] ids = MediaIds.class.getFields();
		assertEquals(R.raw.class.getFields().length, ids.length);
		for (Field id : ids) {
			// getField throws when R.raw lacks the name, so an extra id fails the test.
			assertEquals(id.getName(), R.raw.class.getField(id.getName()).getInt(null), id.getInt(null));
		}
	}
}
