package app.core;

/** A config the app reads back from its saved text (ConfigParser). */
public abstract class SerializableConfig {
    // No saved config is switched off: one that reads back is in use.
    public boolean enabled = true;
}
