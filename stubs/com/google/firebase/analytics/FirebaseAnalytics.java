// Stand-in for Firebase Analytics, which no registry here serves: one instance per process that keeps the
// collection switch and an app instance id (the Google Analytics id); resetting the data gives a new id, as
// Firebase does. Nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public boolean collectionEnabled = true;
    private String appInstanceId = UUID.randomUUID().toString().replace("-", "");

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Only the field changes here and nothing lasts past the process, whereas Firebase keeps this
     * setting across app launches.
     */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void resetAnalyticsData() {
        appInstanceId = UUID.randomUUID().toString().replace("-", "");
    }

    public synchronized Task<String> getAppInstanceId() {
        return Tasks.forResult(appInstanceId);
    }
}
