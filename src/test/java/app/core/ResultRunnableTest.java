/*
 * Checks that ResultRunnable opens a plain Session with its token, and that given a Wrapper it
 * closes the wrapped session and clears the pending work. RecordingSession logs each open and
 * close call as text, so both the call and its token can be compared.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ResultRunnableTest {
    static final class RecordingSession extends Session {
        final List<String> calls = new ArrayList<>();

        @Override
        public void open(long token) {
            calls.add("open " + token);
        }

        @Override
        public void close(long token) {
            calls.add("close " + token);
        }

        @Override
        public void recordDecline() {
        }
    }

    @Test
    public void opensTheSessionWithItsToken() {
        RecordingSession session = new RecordingSession();
        new ResultRunnable(session, 7L).run();
        assertEquals(List.of("open 7"), session.calls);
    }

    @Test
    public void closesTheWrappedSessionAndClearsWhatWasPending() {
        RecordingSession session = new RecordingSession();
        Wrapper wrapper = new Wrapper(new Holder(session));
        wrapper.pending = "work";
        new ResultRunnable(wrapper, 9L).run();
        assertEquals(List.of("close 9"), session.calls);
        // The run also leaves the session on Holder's static registered field, so this check
        // relies on state shared across tests.
        assertSame(session, Holder.registered.session);
        assertNull(wrapper.pending);
    }
}
