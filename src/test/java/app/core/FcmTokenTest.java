/*
 * Checks `FcmToken`'s value semantics: equality and hash follow the token text rather than the
 * `String` instance, and `toString` prints `FcmToken(token=...)`.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class FcmTokenTest {
    @Test
    public void tokensAreTheSameByTheirText() {
        assertEquals(new FcmToken("abc"), new FcmToken(new String("abc")));
        assertEquals(new FcmToken("abc").hashCode(), new FcmToken("abc").hashCode());
        assertNotEquals(new FcmToken("abc"), new FcmToken("abd"));
        assertEquals("FcmToken(token=abc)", new FcmToken("abc").toString());
    }
}
