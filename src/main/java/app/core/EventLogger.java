package app.core;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Holds Firebase Analytics for the consent changes. */
public final class EventLogger {
    public final FirebaseAnalytics firebase;

    public EventLogger(Context context) {
        this.firebase = FirebaseAnalytics.getInstance(context);
    }
}
