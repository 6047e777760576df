/*
 * Builds a plain TextView whose text comes from calling content with the parent's context.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A row of small print: its text is what the content makes of the context. */
public final class NoticeItem implements TimePeriodsActivity {
    public final ValueFunction content;

    public NoticeItem(ValueFunction content) {
        this.content = content;
    }

    @Override
    public View createView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        // This runs on every createView, so each new view gets freshly computed text; a result
        // that is not a CharSequence throws ClassCastException.
        view.setText((CharSequence) content.invoke(parent.getContext()));
        return view;
    }
}
