/*
 * The ColorMode variant without data, exposed as one shared INSTANCE.
 */
package app.core;

public final class DefaultColorMode extends ColorMode {
    public static final DefaultColorMode INSTANCE = new DefaultColorMode();
}
