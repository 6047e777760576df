/*
 * Verifies that resolve() picks the owner kind from the static flag alone. A static lookup yields
 * a PackageOwner and an instance lookup yields some other owner, and both hold String.class.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AbstractDeferredLookupTest {
    private static AbstractDeferredLookup lookup(boolean isStatic) {
        // Anonymous subclass with a null first argument and the name and descriptor of
        // String.length. toSerializable returns the lookup itself only to satisfy the abstract
        // method.
        return new AbstractDeferredLookup(null, String.class, "length", "length()I", isStatic) {
            @Override
            public CallableTarget toSerializable() {
                return this;
            }
        };
    }

    @Test
    public void topLevelMembersResolveToAPackageOwner() {
        OwnerDeclaration owner = lookup(true).resolve();
        assertTrue(owner instanceof PackageOwner);
        assertEquals(String.class, owner.jClass);
    }

    @Test
    public void classMembersResolveToTheirClass() {
        OwnerDeclaration owner = lookup(false).resolve();
        assertFalse(owner instanceof PackageOwner);
        assertEquals(String.class, owner.jClass);
    }
}
