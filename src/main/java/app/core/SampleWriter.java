/*
 * Encodes a stack frame as five named fields through an encoder context, using one shared
 * instance.
 */
package app.core;

import java.io.IOException;

// Sample writer
public final class SampleWriter implements ValueEncoder {
    public static final SampleWriter instance = new SampleWriter();

    // Keys
    public static final FieldKey PC_KEY = FieldKey.of("pc");
    public static final FieldKey SYMBOL_KEY = FieldKey.of("symbol");
    public static final FieldKey FILE_KEY = FieldKey.of("file");
    public static final FieldKey OFFSET_KEY = FieldKey.of("offset");
    public static final FieldKey IMPORTANCE_KEY = FieldKey.of("importance");

    @Override
    public final void writeSample(Object value, Object writer) throws IOException {
        StackFrame sample = (StackFrame)value;
        EncoderContext w = (EncoderContext)writer;
        StackFrameImpl s = (StackFrameImpl)sample;

        long pc = s.pc;
        w.writeLong(PC_KEY, pc);

        w.writeObject(SYMBOL_KEY, s.symbol);

        w.writeObject(FILE_KEY, s.file);

        w.writeLong(OFFSET_KEY, s.offset);

        w.writeValue(IMPORTANCE_KEY, s.importance);
    }
}
