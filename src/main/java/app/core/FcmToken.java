/*
 * Value holder for one FCM token string, with equality, hashing and text form all based on that
 * string alone.
 */
package app.core;

import dralalio.launcher.backend.push.fcm.model.FcmToken$Companion;

public final class FcmToken {
    public static final FcmToken$Companion Companion = new FcmToken$Companion();
    public final String token;

    public FcmToken(String str) {
        this.token = str;
    }

    @Override
    public final int hashCode() {
        // Calls token.hashCode directly, so a null token makes hashing throw NullPointerException.
        int t = this.token.hashCode();
        return t;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FcmToken(token=");
        sb.append(this.token);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = false;
        // The same reference short-circuits to true; otherwise only another FcmToken whose token
        // matches through StringUtils.areEqual counts as equal.
        if (this != obj) {
            if (obj instanceof FcmToken) {
                String other = ((FcmToken) obj).token;
                isEqual = StringUtils.areEqual(this.token, other);
            }
        } else {
            isEqual = true;
        }
        return isEqual;
    }
}
