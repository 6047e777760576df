package app.core;

import java.util.concurrent.atomic.AtomicLong;

public abstract class IdGenerator {
    /**
     * Starts at 2^39, so sub ids and plain ids drawn from nextIdCounter begin in separate ranges.
     */
    public static final AtomicLong nextSubIdCounter = new AtomicLong(549755813888L);
    public static final AtomicLong nextIdCounter = new AtomicLong();

    public static long generateSubId(SubIdentifier subId) {
        // A zero raw id is rejected because it would collide with other ids.
        if (subId.rawId == 0) {
            throw new IllegalArgumentException("invalid sub id - the generated HsiId would not be unique");
        }
        return subId.toLongId();
    }

    // The type goes into the upper 32 bits, the sub id into the lower ones.
    public static long generateCompositeId(int type, ClickEvent event) {
        // For example, type 3 with sub id 5 gives 0x0000000300000005; a sub id using the upper
        // bits would mix with the type.
        return generateSubId(event.subId) | 
               ((long) type << 32);
    }
}
