/*
 * Immutable record of one stack frame.
 */
package app.core;

/** A stack frame: program counter, symbol, file, offset in the file and how much it matters. */
public final class StackFrameImpl extends StackFrame {
    /**
     * Set once in the constructor, like every other field here.
     */
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    /**
     * The values are stored as given, with no range or null checks.
     */
    public StackFrameImpl(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
