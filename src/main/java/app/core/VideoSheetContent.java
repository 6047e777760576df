/*
 * Immutable holder of kind, the play/pause callback and the VideoSource, all set together by the
 * constructor.
 */
package app.core;

/** A sheet's video content: its source and its play/pause handler. */
public final class VideoSheetContent {
    public final int kind;
    public final VideoCallback callback;
    public final VideoSource source;

    public VideoSheetContent(int kind, VideoCallback callback, VideoSource source) {
        this.kind = kind;
        this.callback = callback;
        this.source = source;
    }
}
