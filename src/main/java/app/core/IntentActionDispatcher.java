/*
 * Builds a system chooser from the stored intent or intent list and starts it from the sheet's
 * context with FLAG_ACTIVITY_NEW_TASK, so the start works even when that context isn't an
 * activity.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import java.util.List;

/**
 * Starts what a sheet item offers: 7 shares through any app, 8 through one of the listed apps
 * (the cloud storage ones).
 */
public final class IntentActionDispatcher implements TripleFunction {
    public final int kind;
    public final Object intents;
    public final DialogBuilder sheet;

    public IntentActionDispatcher(int kind, Object intents, DialogBuilder sheet) {
        this.kind = kind;
        this.intents = intents;
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        Context context = sheet.context;
        Intent chooser;
        if (kind == 7) {
            chooser = Intent.createChooser((Intent) intents, null);
        } else {
            List<Intent> choices = (List<Intent>) intents;
            // The list's first intent becomes the chooser's target and the rest are listed ahead
            // of it: with three intents, two go into EXTRA_INITIAL_INTENTS; an empty list throws
            // at get(0).
            chooser = Intent.createChooser(choices.get(0), null);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, choices.subList(1, choices.size()).toArray(new Intent[0]));
        }
        context.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return kotlin.Unit.INSTANCE;
    }
}
