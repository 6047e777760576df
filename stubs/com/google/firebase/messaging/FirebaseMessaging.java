// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, which no registry here serves: the launcher only
// registers the class with its DI container, and no push service is reachable from this host.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    /** The one instance, as the real library hands it out. */
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }
}
