/*
 * Checks how ProtoMessage.dynamicMethod answers each selector. 6 gives the default instance
 * registered in ProtoBase.defaultInstances, and 3 and 5 wrap that same default. 1 gives the byte
 * 1, 4 gives a new message, and other selectors such as 2 and 7 give null.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProtoMessageTest {
    @Test
    public void answersEachMessageMethodFromTheRegisteredDefault() {
        ProtoMessage message = new ProtoMessage();
        // Called first so the default is registered before the map is read.
        Object defaultInstance = message.dynamicMethod(6);

        assertSame(defaultInstance, ProtoBase.defaultInstances.get(ProtoMessage.class));
        assertEquals((byte) 1, message.dynamicMethod(1));
        assertSame(defaultInstance, ((ProtoSchemaInfo) message.dynamicMethod(3)).defaultInstance);
        // Selector 4 creates a new message each time, never the registered default.
        Object fresh = message.dynamicMethod(4);
        assertTrue(fresh instanceof ProtoMessage);
        assertNotSame(defaultInstance, fresh);
        assertSame(defaultInstance, ((DefaultInstanceWrapper) message.dynamicMethod(5)).defaultInstance);
    }

    @Test
    public void otherMethodsAnswerNull() {
        assertNull(new ProtoMessage().dynamicMethod(2));
        assertNull(new ProtoMessage().dynamicMethod(7));
    }
}
