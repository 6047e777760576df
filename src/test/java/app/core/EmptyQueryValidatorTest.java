/*
 * Checks `EmptyQueryValidator.isEmptyQuery` against the two kinds of fourth constructor argument.
 * With a `Database` it counts only the empty string as empty. With a session, the session's
 * `check()` must also pass. A session that is not a `QueryChecker` fails with a
 * `ClassCastException`.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EmptyQueryValidatorTest {
    /**
     * `QueryChecker` whose `check()` returns the fixed `ready` flag, so each test chooses the
     * session's answer; all base constructor arguments are left null.
     */
    static final class Session extends QueryChecker {
        final boolean ready;

        Session(boolean ready) {
            super(null, null, null, null, null, null, null, null, null, null);
            this.ready = ready;
        }

        @Override
        public boolean check() {
            return ready;
        }
    }

    @Test
    public void databaseSourceCountsOnlyTheEmptyStringAsEmpty() {
        EmptyQueryValidator validator = new EmptyQueryValidator(null, (dralalio.launcher.savesystem.Database) null, null, null);
        assertTrue(validator.isEmptyQuery(""));
        assertFalse(validator.isEmptyQuery("mail"));
    }

    @Test
    public void sessionSourceAlsoAsksTheSession() {
        assertTrue(new EmptyQueryValidator(null, null, null, new Session(true)).isEmptyQuery(""));
        assertFalse(new EmptyQueryValidator(null, null, null, new Session(false)).isEmptyQuery(""));
        assertFalse(new EmptyQueryValidator(null, null, null, new Session(true)).isEmptyQuery("mail"));
    }

    @Test(expected = ClassCastException.class)
    public void sessionThatIsNoQueryCheckerFails() {
        new EmptyQueryValidator(null, null, null, new DataSession() { }).isEmptyQuery("");
    }
}
