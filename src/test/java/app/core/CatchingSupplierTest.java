/*
 * Checks how CatchingSupplier returns the result of the Factory it wraps, chosen by its mode. Mode
 * 0 runs the delegate for its effect and returns Unit. Other modes hand back the delegate's list.
 * An SSLPeerUnverifiedException from the delegate becomes an empty list.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import org.junit.Test;

public class CatchingSupplierTest {

    @Test
    public void modeZeroRunsTheDelegateForItsEffect() {
        int[] runs = {0};
        Factory delegate = new Factory() {
            @Override
            public Object invoke() {
                runs[0]++;
                return "ignored";
            }
        };
        // In mode 0 the delegate's return value "ignored" is dropped, yet the counter shows it
        // still ran exactly once.
        assertSame(Unit.INSTANCE, new CatchingSupplier(0, delegate).invoke());
        assertEquals(1, runs[0]);
    }

    @Test
    public void otherModesReturnTheDelegatesList() {
        List<String> certs = List.of("leaf", "root");
        Factory delegate = new Factory() {
            @Override
            public Object invoke() {
                return certs;
            }
        };
        // assertSame requires the very list the delegate returned.
        assertSame(certs, new CatchingSupplier(1, delegate).invoke());
    }

    @Test
    public void anUnverifiedPeerGivesAnEmptyList() {
        Factory delegate = new Factory() {
            @Override
            public Object invoke() {
                // Factory.invoke declares no checked exception, so sneaky is used to throw the
                // checked SSLPeerUnverifiedException past Java's compile-time check.
                throw CatchingSupplierTest.<RuntimeException>sneaky(new SSLPeerUnverifiedException("unverified"));
            }
        };
        assertEquals(List.of(), new CatchingSupplier(1, delegate).invoke());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
