/*
 * Checks that `requestIcon` builds a coroutine block that passes the request and the mode to the
 * `ComponentInfo` owner and finishes with the owner's answer.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

public class IconRequestLambdaTest {
    @Test
    public void theLambdaHandsTheRequestAndModeToTheOwnerAndReturnsItsAnswer() throws Exception {
        IconRequest request = new IconRequest("drawable");
        Object[] seen = new Object[2];
        // The owner records its arguments and answers a fixed string, so both the inputs and the
        // result can be asserted.
        ComponentInfo owner = (r, mode) -> {
            seen[0] = r;
            seen[1] = mode;
            return "icon";
        };

        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                IconRequestLambdaKt.requestIcon(request, owner, 3));

        assertEquals("icon", result);
        assertSame(request, seen[0]);
        assertEquals(3, seen[1]);
    }
}
