package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/** A settings row's click by mode: 8 opens the Pro purchase screen for the offered product. */
public final class SurveyFeedbackBuilder implements Continuation {
    public final int mode;
    public final Object target;

    public SurveyFeedbackBuilder(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object apply(Object dialog, Object view) {
        if (mode != 8) throw new IllegalStateException("SurveyFeedbackBuilder mode " + mode);
        Context context = ((View) view).getContext();
        IntentLauncher.launch(new Intent().setClassName(context,
                "dralalio.launcher.purchase.ui.PurchaseProActivity"), context, (View) view);
        return kotlin.Unit.INSTANCE;
    }
}
