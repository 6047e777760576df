package app.core;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * A click of a dialog button or search result, chosen by mode: 3 opens the location settings (the
 * location-is-off dialog).
 */
public final class ClickHandler implements TripleFunction {
    public final int mode;
    public final Object target;

    public ClickHandler(int arity, int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        if (mode == 3) {
            ((View) view).getContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalStateException("ClickHandler mode " + mode);
    }
}
