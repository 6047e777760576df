/*
 * Immutable: kind is set once in the constructor and never changes.
 */
package app.core;

/** Composes a waveform on an AnimatedView; kind picks the waveform. */
public final class WaveformDispatcher {
    public final int kind;

    public WaveformDispatcher(int kind) {
        this.kind = kind;
    }
}
