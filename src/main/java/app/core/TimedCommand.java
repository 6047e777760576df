/*
 * Holds one parsed splice command in slots whose meaning depends on kind. readTime reads one
 * splice time field from a ByteReader.
 */
package app.core;

import androidx.media3.common.C;
import java.util.Collections;
import java.util.List;

/**
 * A timed splice command. Kind 2 is a time signal (time, adjusted time), kind 0 a private command
 * (identifier, PTS adjustment), and the list form a splice insert (time, adjusted time, components).
 */
public final class TimedCommand extends SectionCommand {
    public static final int INSERT = 5;
    public final int kind;
    public final long first;
    public final long second;
    public final List components;

    public TimedCommand(int kind, long first, long second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        // Non-insert kinds get the shared immutable empty list, so components is never null for
        // them.
        this.components = Collections.emptyList();
    }

    public TimedCommand(long time, long adjustedTime, List components) {
        this.kind = INSERT;
        this.first = time;
        this.second = adjustedTime;
        this.components = components;
    }

    /** A splice time: a 33-bit PTS plus the adjustment when its top flag is set, else C.TIME_UNSET. */
    public static long readTime(long ptsAdjustment, ByteReader reader) {
        long firstByte = reader.readUnsignedByte();
        // A clear top bit means only this one byte is consumed.
        if ((firstByte & 0x80) == 0) {
            return C.TIME_UNSET;
        }
        // Bit 0 of the first byte becomes PTS bit 32, so 0x81 followed by 0x00000010 gives
        // 4294967312.
        long pts = (firstByte & 0x01) << 32 | reader.readUnsignedInt();
        // The mask wraps at 33 bits: a pts of 0x1FFFFFFFF plus an adjustment of 2 gives 1.
        return (pts + ptsAdjustment) & 0x1FFFFFFFFL;
    }
}
