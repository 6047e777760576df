package app.core;

/** The track a SampleTable belongs to; nothing calls it yet. */
public interface TrackInfo {
}
