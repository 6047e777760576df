/*
 * Click handler chosen by mode: mode 1 flips a toggle row's item, mode 8 starts the purchase
 * activity by class name, and any other mode throws IllegalStateException.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/** A settings row's click by mode: 1 turns a switch row over, 8 opens the Pro purchase screen for the offered product. */
public final class SurveyFeedbackBuilder implements Continuation {
    public final int mode;
    public final Object target;

    public SurveyFeedbackBuilder(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object apply(Object dialog, Object view) {
        if (mode == 1) {
            // A switch row's click turns it over and tells the row's listener.
            ToggleRowViewHolder row = (ToggleRowViewHolder) dialog;
            // A row that is no longer bound reports position -1 here, and the list lookup then
            // throws IndexOutOfBoundsException.
            ToggleItem item = ((RowAdapter) target).items.get(row.getBindingAdapterPosition());
            item.checked = !item.checked;
            // The button is set before the listener runs, so the listener sees the widget already
            // matching item.checked.
            row.toggleButton.setChecked(item.checked);
            return item.listener.invoke(item, view, item.checked);
        }
        if (mode != 8) throw new IllegalStateException("SurveyFeedbackBuilder mode " + mode);
        Context context = ((View) view).getContext();
        IntentLauncher.launch(new Intent().setClassName(context,
                "dralalio.launcher.purchase.ui.PurchaseProActivity"), context, (View) view);
        return kotlin.Unit.INSTANCE;
    }
}
