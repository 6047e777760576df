/*
 * Measures each section's label once with the given paint and keeps the width, keyed by the
 * section.
 */
package app.core;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.List;

/** The measured width of each section label, built once. */
public final class LayoutCache {
    public final HashMap<Object, Float> map = new HashMap<>();

    public void build(List sections, Paint paint) {
        for (Object item : sections) {
            Section section = ((SectionItem) item).section;
            // Every item must be a SectionItem or the cast throws. A section that appears twice
            // just overwrites its width, so the last measurement wins. Widths depend on the
            // paint's text size, so a build with another paint replaces the entries.
            map.put(section, paint.measureText(section.label));
        }
    }
}
