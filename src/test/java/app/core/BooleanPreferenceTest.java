/*
 * Exercises BooleanPreference, a typed wrapper over one SharedPreferences key, in its boolean, int
 * and nullable integer forms, and its change listener. setUp gives each test the same "test"
 * preferences file from the Robolectric application. Where it matters, values are also read
 * straight from SharedPreferences to show that the wrapper writes the real key.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BooleanPreferenceTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("test", Context.MODE_PRIVATE);
    }

    @Test
    public void unsetKeyReadsTheDefaultAndAWrittenValueIsReadBack() {
        BooleanPreference landscape = PreferenceDelegates.booleanPreference(prefs, "dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE", false);
        assertFalse((Boolean) landscape.getValue());
        landscape.set(true);
        assertTrue((Boolean) landscape.getValue());
        // Reading the raw key proves that set wrote through to SharedPreferences rather than only
        // holding the value in the wrapper.
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE", false));

        // intPreference returns the same BooleanPreference type; its value is read through get and
        // cast through Number because the stored value is an int.
        BooleanPreference flags = PreferenceDelegates.intPreference(prefs, "dralalio.launcher.key.INVEX_FLAGS", 0);
        assertEquals(0, ((Number) flags.get()).intValue());
        flags.set(3);
        assertEquals(3, ((Number) flags.get()).intValue());
    }

    @Test
    public void nullableIntegerIsNullUntilSetAndRemovedBySettingNull() {
        // With a null default, the wrapper reports null while the key is absent; the last argument
        // is passed as given.
        BooleanPreference version = new BooleanPreference(prefs, "dralalio.launcher.key.TERMS_ACCEPTED_VERSION", null, 4);
        assertNull(version.get());
        version.set(2);
        assertEquals(2, version.get());
        // Setting null removes the key instead of storing a value, so contains is false
        // afterwards.
        version.set(null);
        assertNull(version.get());
        assertFalse(prefs.contains("dralalio.launcher.key.TERMS_ACCEPTED_VERSION"));
    }

    @Test
    public void changeListenerGetsTheNewValueOfItsKeyOnly() {
        BooleanPreference version = new BooleanPreference(prefs, "dralalio.launcher.key.TERMS_ACCEPTED_VERSION", null, 4);
        List<Object> seen = new ArrayList<>();
        version.setOnChangeListener(value -> {
            seen.add(value);
            // The listener is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        // A write to a different key in the same file must not reach the listener, so only the
        // later value 2 is recorded.
        prefs.edit().putInt("other", 1).apply();
        version.set(2);
        assertEquals(List.of(2), seen);
    }
}
