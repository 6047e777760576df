/*
 * Holds the views, coroutine scope, haptics and lazily built spin effect that the intro's steps
 * read; IntroStepAction reaches videoCaption through it.
 */
package app.core;

import android.view.View;
import android.widget.TextView;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;

/** The introduction video with its caption; the video's cues drive the caption and haptics. */
public final class IntroductionVideoScreen {
    public final CoroutineScope scope;
    public final TextView videoCaption;
    public final View videoView;
    public final HapticFeedbackImpl haptics;
    /**
     * Built on its first value access, not together with the screen.
     */
    public final Lazy<Object> spinEffect;

    public IntroductionVideoScreen(CoroutineScope scope, TextView videoCaption, View videoView, HapticFeedbackImpl haptics, Lazy<Object> spinEffect) {
        this.scope = scope;
        this.videoCaption = videoCaption;
        this.videoView = videoView;
        this.haptics = haptics;
        this.spinEffect = spinEffect;
    }

    /**
     * Returns the same haptics field, typed as Object.
     */
    public Object haptics() {
        return haptics;
    }
}
