/*
 * Each write returns an EncoderContext, so calls can be chained, and any write may throw
 * IOException, which callers must pass on.
 */
package app.core;

import java.io.IOException;

/** Where a ValueEncoder writes its fields, each under its key. */
public interface EncoderContext {
    EncoderContext writeLong(FieldKey key, long value) throws IOException;

    EncoderContext writeObject(FieldKey key, Object value) throws IOException;

    EncoderContext writeValue(FieldKey key, int value) throws IOException;
}
