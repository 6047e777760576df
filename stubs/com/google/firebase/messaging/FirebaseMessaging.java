// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, which no registry here serves: the launcher only
// registers the class with its DI container, and no push service is reachable from this host.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
}
