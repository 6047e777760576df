// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, which no registry here serves: the launcher
// registers the class with its DI container and sends its token with the backend calls that ask for the device's;
// no push service is reachable from this host, so the token is made here, once a process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString().replace("-", "");

    private FirebaseMessaging() {
    }

    /** The one instance, as the real library hands it out. */
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * The task completes at once here, whereas Firebase fetches the token from its servers and can
     * fail.
     */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
