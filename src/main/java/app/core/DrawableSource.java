/*
 * Holds the target file in a final field that is set once, at construction.
 */
package app.core;

import java.io.File;

/** Where a drawable is saved to as an icon image. */
public final class DrawableSource {
    public final File owner;

    public DrawableSource(File owner) {
        this.owner = owner;
    }
}
