package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;

/** The descriptor of kotlinx-serialization's Long serializer. */
public final class zmyhbaor6ZtpJReEQBwgWZ8 {
    public static final SerialDescriptor hr6w8F1xgDLJqEYpSY1pgI2 = LongSerializer.INSTANCE.getDescriptor();

    private zmyhbaor6ZtpJReEQBwgWZ8() {
    }
}
