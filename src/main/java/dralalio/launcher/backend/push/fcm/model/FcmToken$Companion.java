package dralalio.launcher.backend.push.fcm.model;

/** FcmToken's companion object. */
public final class FcmToken$Companion {
}
