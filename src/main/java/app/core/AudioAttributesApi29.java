package app.core;

import android.media.AudioAttributes;

/** AudioAttributes members from API 29. */
public final class AudioAttributesApi29 {
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}
