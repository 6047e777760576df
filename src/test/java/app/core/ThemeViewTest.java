package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ThemeViewTest {

    @Test
    public void aFlagSetByUpdateIsEnabledAndLeavesOtherFlagsAlone() {
        ThemeView flags = new ThemeView();
        flags.update(true, 262144L);

        assertTrue(flags.isEnabled(true, 262144L));
        assertFalse(flags.isEnabled(true, 65536L));
        assertTrue(flags.isEnabled(false, 65536L));
    }

    @Test
    public void applyFalseClearsTheFlag() {
        ThemeView flags = new ThemeView();
        flags.apply(true, 2097152L);
        flags.apply(false, 2097152L);

        assertFalse(flags.isEnabled(true, 2097152L));
    }
}
