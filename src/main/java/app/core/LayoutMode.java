/*
 * Two choices. DEFAULT comes first, so its ordinal is 0 and ALTERNATE's is 1.
 */
package app.core;

/** Which inflater and theme a preview is built with: the default one or the alternate (dark) one. */
public enum LayoutMode {
    DEFAULT,
    ALTERNATE
}
