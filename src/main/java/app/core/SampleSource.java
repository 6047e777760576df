package app.core;

/** Where a SampleTable's samples come from; nothing calls it yet. */
public interface SampleSource {
}
