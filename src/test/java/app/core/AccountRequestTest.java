/*
 * Checks AccountRequest's parcel layout and its equality rules. The parcel test reads back raw
 * ints: a header, the length of the rest, then numbered fields, each a header whose low 16 bits
 * are the field number and whose high 16 bits are its size. Equality compares the bundle and the
 * binder but not the version or the two flags. A request that holds a binder equals only itself.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountRequestTest {
    /**
     * Small RequestBundle with value equality on its id, so two bundles built from the same string
     * count as equal requests.
     */
    private static final class Bundle implements RequestBundle {
        final String id;

        Bundle(String id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Bundle && ((Bundle) o).id.equals(id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
        }
    }

    @Test
    public void writeToParcelWritesNumberedFields() {
        Parcel parcel = Parcel.obtain();
        // Version 7, no binder, a bundle with id "b", then the two flags.
        new AccountRequest(7, null, new Bundle("b"), true, false).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(0xFFFF0000 | 20293, parcel.readInt());
        // The second int counts every byte after the first two ints, hence the data size minus 8.
        assertEquals(parcel.dataSize() - 8, parcel.readInt());
        // Field 1 header: field number 1 in the low half and size 4 in the high half, which is one
        // int.
        assertEquals((4 << 16) | 1, parcel.readInt());
        assertEquals(7, parcel.readInt());
        // field 2, the null binder, is left out; field 3 is the bundle
        assertEquals(3, parcel.readInt() & 0xFFFF);
        parcel.recycle();
    }

    @Test
    public void equalityIgnoresVersionAndFlags() {
        // The versions (1 and 2) and the flags differ, yet the requests are equal because their
        // bundles are equal.
        assertEquals(new AccountRequest(1, null, new Bundle("b"), true, true),
                new AccountRequest(2, null, new Bundle("b"), false, false));
        assertNotEquals(new AccountRequest(1, null, new Bundle("b"), true, true),
                new AccountRequest(1, null, new Bundle("c"), true, true));
    }

    @Test
    public void remoteBindersAreWrappedInSeparateProxies() {
        Binder binder = new Binder();
        AccountRequest request = new AccountRequest(1, binder, new Bundle("b"), false, false);
        // The same Binder in two requests still gives unequal requests, because each request wraps
        // it in its own proxy.
        assertFalse(request.equals(new AccountRequest(1, binder, new Bundle("b"), false, false)));
        assertFalse(request.equals(new AccountRequest(1, null, new Bundle("b"), false, false)));
        assertTrue(request.equals(request));
    }
}
