/*
 * A one-argument callback whose kind code picks the action. target is cast, according to kind, to
 * the object acted on, and value to the data passed in. A value or target of the wrong type throws
 * ClassCastException.
 */
package app.core;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import dralalio.launcher.themes.NoThemesActivity;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small callbacks; kind selects one. 10: moves NoThemesActivity's guidelines in by the system bars' insets; 18: keeps the value handed over in a ResultBuffer; 19: takes a
 * newly stored accepted terms code into Favorites (unknown or unset counts as V1); 28: releases the
 * latch a waiting thread blocks on.
 */
public final class LatchListener implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public LatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 10: {
                // Only the system bar insets count, so cutout or keyboard insets do not move the
                // guidelines. For example, a top bar of 63 px places the top guideline 63 px from
                // the top.
                Insets bars = ((WindowInsetsCompat) value).getInsets(WindowInsetsCompat.Type.systemBars());
                ((NoThemesActivity) target).topGuideline.setGuidelineBegin(bars.top);
                ((NoThemesActivity) target).bottomGuideline.setGuidelineEnd(bars.bottom);
                return Unit.INSTANCE;
            }
            case 18:
                ((ResultBuffer) target).setResult(value);
                return Unit.INSTANCE;
            case 19: {
                TermsVersion accepted = TermsVersionCompanion.fromCode((Integer) value);
                ((Favorites) target).acceptedVersion = accepted != null ? accepted : Favorites.DEFAULT_VERSION;
                return Unit.INSTANCE;
            }
            case 28:
                ((CountDownLatch) target).countDown();
                return Unit.INSTANCE;
            default:
                // A kind other than 10, 18, 19 or 28 is rejected only when the callback is
                // invoked, not when it is constructed.
                throw new IllegalStateException("LatchListener kind " + kind);
        }
    }
}
