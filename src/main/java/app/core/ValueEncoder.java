/*
 * Declares one write step; writeSample may throw IOException to its caller.
 */
package app.core;

import java.io.IOException;

/** Writes one kind of value as named fields into an EncoderContext. */
public interface ValueEncoder {
    void writeSample(Object value, Object context) throws IOException;
}
