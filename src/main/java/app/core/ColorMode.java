package app.core;

/** How the theme colour is chosen: DefaultColorMode, or CustomColorMode with a palette index. */
public abstract class ColorMode {
}
