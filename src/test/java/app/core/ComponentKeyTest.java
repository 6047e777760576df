/*
 * Checks ComponentKey identity. Two keys are equal and hash alike when package, class and user all
 * match, whichever constructor built them. They differ when only the user differs. Also covers the
 * constructor that takes a ComponentKeyInfo, and toString masking the component name.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.os.UserHandle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComponentKeyTest {

    @Test
    public void sameComponentUnderTwoUsersGivesTwoKeys() {
        // getUserHandleForUid(0) and UserHandle.of(10) are different users, so the same activity
        // in two profiles yields two distinct keys.
        ComponentKey owner = new ComponentKey("p.app", "p.app.Main", UserHandle.getUserHandleForUid(0));
        ComponentKey work = new ComponentKey("p.app", "p.app.Main", UserHandle.of(10));
        // Built from a ComponentName instead of two strings, yet it must equal owner and share its
        // hash.
        ComponentKey again = new ComponentKey(new ComponentName("p.app", "p.app.Main"), UserHandle.getUserHandleForUid(0));
        assertFalse(owner.equals(work));
        assertTrue(owner.equals(again));
        assertEquals(owner.hashCode(), again.hashCode());
    }

    @Test
    public void nullUserHandlesMatch() {
        // With null user handles, equals and hashCode must not fail, and two nulls count as the
        // same user.
        ComponentKey a = new ComponentKey("p.app", "p.app.Main", null);
        ComponentKey b = new ComponentKey("p.app", "p.app.Main", null);
        assertTrue(a.equals(b));
        assertEquals(a.hashCode(), b.hashCode());
    }

    @Test
    public void infoGivesThePackageOfTheComponent() {
        UserHandle user = UserHandle.of(10);
        // The package comes from the info and the class name from the second argument; together
        // they form componentName.
        ComponentKey key = new ComponentKey(new ComponentKeyInfo("p.app", user), "p.app.Main");
        assertEquals(new ComponentName("p.app", "p.app.Main"), key.componentName);
        assertEquals(user, key.userHandle);
    }

    @Test
    public void toStringHidesTheComponent() {
        String text = new ComponentKey("p.app", "p.app.Main", null).toString();
        // The component is replaced by asterisks, while the user handle is still printed.
        assertEquals("Ck(n=***, u=null)", text);
    }
}
