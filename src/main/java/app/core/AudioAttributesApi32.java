package app.core;

import android.media.AudioAttributes;

/** AudioAttributes members from API 32. */
public final class AudioAttributesApi32 {
    public static void setSpatializationBehavior(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }

    public static void setContentSpatialized(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }
}
