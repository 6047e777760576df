/*
 * Keeps the section the scrollbar handle is on, and makes that section's label the view's content
 * description, so accessibility services can announce which section is under the finger.
 */
package dralalio.launcher.scrollbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.core.Section;

/** The round handle that follows the finger on the section scrollbar, with the section it is on. */
public final class ScrollbarHandle extends View {
    public Section currentSection;

    public ScrollbarHandle(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * A null section clears the description; invalidate makes the handle redraw for the new
     * section.
     */
    public void setCurrentSection(Section section) {
        currentSection = section;
        setContentDescription(section != null ? section.label : null);
        invalidate();
    }
}
