package app.core;

/** The launcher's text settings (font and colours) as the home views read them. */
public interface TextSettings {
}
