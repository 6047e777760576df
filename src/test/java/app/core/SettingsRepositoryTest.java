package app.core;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SettingsRepositoryTest {
    @Test
    public void aNewRepositoryIsNotPro() {
        PreferenceStore3 store = new SettingsRepository();
        assertFalse(store.getLicense().pro);
        assertFalse(((SettingsRepository) store).getSettings().loggedIn);
    }
}
