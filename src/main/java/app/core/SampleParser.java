/*
 * Decodes one binary section from a ByteBuffer into an EntryList holding at most one command. It
 * first makes sure the TimeOffsetTracker matches the item's lastUpdated offset. Next it reads a
 * fixed bit-level header with the BitReader and moves the ByteReader past that header. The command
 * type then chooses the body parser: 0 and 4 yield a SimpleCommand, 5 and 6 a TimedCommand with
 * tracker-adjusted times, and 255 a TimedCommand carrying an identifier. Any other type yields an
 * empty list.
 */
package app.core;

import androidx.media3.common.C;
import java.util.Collections;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SampleParser extends AttrResolver {
   public final ByteReader bitReader = new ByteReader();
   public final BitReader scratchBuffer = new BitReader();
   /**
    * This field persists across calls and is replaced only when its offset differs from the item's
    * lastUpdated.
    */
   public TimeOffsetTracker timestampTracker;

   public SampleParser() {
      super(15);
   }

   @Override
   public final EntryList parseSample(RecyclerItem item, ByteBuffer buffer) {
      TimeOffsetTracker tracker = this.timestampTracker;
      // The block exits early when the existing tracker's offset, read under its lock, equals
      // item.lastUpdated. Otherwise it falls through and installs a new tracker, so the tracker is
      // never null after this point.
      checkTracker: {
         if (tracker != null) {
            long sampleOffset = item.lastUpdated;
            long trackerOffset;
            synchronized (tracker) {
               trackerOffset = tracker.offset;
            }
            if (sampleOffset == trackerOffset) {
               break checkTracker;
            }
         }
         // For example, timestamp 1000 and lastUpdated 200 give a new tracker built from 1000 and
         // then adjustSample(800).
         long timestamp = item.timestamp;
         (this.timestampTracker = new TimeOffsetTracker(timestamp))
               .adjustSample(item.timestamp - item.lastUpdated);
      }

      // Both readers share the buffer's backing array. The header is read from array index 0 up to
      // the buffer's limit.
      byte[] data = buffer.array();
      int limit = buffer.limit();
      this.bitReader.reset(limit, data);
      BitReader header = this.scratchBuffer;
      header.data = data;
      header.byteOffset = 0;
      header.bitOffset = 0;
      header.byteLimit = limit;
      // The 39 skipped bits plus 1 high bit and 32 low bits form a 33-bit value. For example, a
      // high bit of 1 with low bits equal to 5 gives 4294967301.
      header.skipBits(39);
      long ptsAdjustment = (long) this.scratchBuffer.readBits(1) << 32 | (long) this.scratchBuffer.readBits(32);
      this.scratchBuffer.skipBits(20);
      // The length is 12 bits (0 to 4095) and the type is 8 bits.
      int commandLength = this.scratchBuffer.readBits(12);
      int commandType = this.scratchBuffer.readBits(8);
      // The header totals 39+33+20+12+8 = 112 bits, or 14 bytes. Skipping 14 bytes puts the
      // ByteReader at the command body.
      this.bitReader.skipBytes(14);
      SectionCommand command;
      if (commandType != 0) {
         if (commandType != 255) {
            if (commandType != 4) {
               if (commandType != 5) {
                  if (commandType != 6) {
                     // Unknown types produce no command, which leads to an empty EntryList below.
                     command = null;
                  } else {
                     ByteReader reader = this.bitReader;
                     TimeOffsetTracker adjuster = this.timestampTracker;
                     // Type 6 reads a single time, which is offset by ptsAdjustment, and keeps
                     // both the raw value and the tracker-adjusted value.
                     long time = TimedCommand.readTime(ptsAdjustment, reader);
                     long adjustedTime = adjuster.adjustTimestamp(time);
                     command = new TimedCommand(2, time, adjustedTime);
                  }
               } else {
                  ByteReader reader = this.bitReader;
                  TimeOffsetTracker adjuster = this.timestampTracker;
                  // The leading 4-byte value is consumed but not kept.
                  reader.readUnsignedInt();
                  // The top bit marks a cancelled entry. A cancelled entry reads nothing more and
                  // keeps the placeholder time C.TIME_UNSET.
                  boolean cancelled = (reader.readUnsignedByte() & 0x80) != 0;
                  List components = Collections.EMPTY_LIST;
                  long time;
                  if (!cancelled) {
                     int flags = reader.readUnsignedByte();
                     boolean programSplice = (flags & 0x40) != 0;
                     boolean hasDuration = (flags & 0x20) != 0;
                     boolean immediate = (flags & 0x10) != 0;
                     // A time is read only when bit 0x40 is set and bit 0x10 is clear. Otherwise
                     // the time is C.TIME_UNSET.
                     time = programSplice && !immediate
                           ? TimedCommand.readTime(ptsAdjustment, reader)
                           : C.TIME_UNSET;
                     // Without bit 0x40, each component consumes one byte plus, unless bit 0x10 is
                     // set, a time. Each component adds one ComponentEntry.
                     if (!programSplice) {
                        int componentCount = reader.readUnsignedByte();
                        ArrayList componentList = new ArrayList<>(componentCount);
                        for (int i = 0; i < componentCount; i++) {
                           reader.readUnsignedByte();
                           long componentTime = !immediate
                                 ? TimedCommand.readTime(ptsAdjustment, reader)
                                 : C.TIME_UNSET;
                           adjuster.adjustTimestamp(componentTime);
                           componentList.add(new ComponentEntry());
                        }
                        components = componentList;
                     }

                     // Bit 0x20 adds 5 more bytes: one byte followed by a 4-byte value.
                     if (hasDuration) {
                        reader.readUnsignedByte();
                        reader.readUnsignedInt();
                     }

                     // Every entry that is not cancelled ends with 2 + 1 + 1 trailing bytes.
                     reader.readUnsignedShort();
                     reader.readUnsignedByte();
                     reader.readUnsignedByte();
                  } else {
                     time = C.TIME_UNSET;
                  }

                  // Cancelled entries still pass C.TIME_UNSET through the tracker.
                  long adjustedTime = adjuster.adjustTimestamp(time);
                  command = new TimedCommand(time, adjustedTime, components);
               }
            } else {
               ByteReader reader = this.bitReader;
               // Type 4 reads a count byte (0 to 255) and then walks every event so the reader
               // consumes its fields. The result is a SimpleCommand.
               int eventCount = reader.readUnsignedByte();
               ArrayList events = new ArrayList<>(eventCount);

               for (int i = 0; i < eventCount; i++) {
                  reader.readUnsignedInt();
                  boolean cancelled = (reader.readUnsignedByte() & 0x80) != 0;
                  ArrayList components = new ArrayList<>();
                  if (!cancelled) {
                     int flags = reader.readUnsignedByte();
                     boolean programSplice = (flags & 0x40) != 0;
                     boolean hasDuration = (flags & 0x20) != 0;
                     // The two checks are complementary: with 0x40 set, 4 bytes are read; without
                     // it, a component count is read followed by 5 bytes per component.
                     if (programSplice) {
                        reader.readUnsignedInt();
                     }

                     if (!programSplice) {
                        int componentCount = reader.readUnsignedByte();
                        components = new ArrayList<>(componentCount);

                        for (int j = 0; j < componentCount; j++) {
                           reader.readUnsignedByte();
                           reader.readUnsignedInt();
                           components.add(new ScheduleComponent());
                        }
                     }

                     if (hasDuration) {
                        reader.readUnsignedByte();
                        reader.readUnsignedInt();
                     }

                     reader.readUnsignedShort();
                     reader.readUnsignedByte();
                     reader.readUnsignedByte();
                  }

                  ScheduleEvent event = new ScheduleEvent(27);
                  Collections.unmodifiableList(components);
                  events.add(event);
               }

               command = new SimpleCommand();
               Collections.unmodifiableList(events);
            }
         } else {
            ByteReader reader = this.bitReader;
            long identifier = reader.readUnsignedInt();
            // For example, a commandLength of 10 leaves 6 payload bytes after the identifier. A
            // length below 4 makes the array size negative and throws NegativeArraySizeException.
            int length = commandLength - 4;
            reader.readBytes(new byte[length], 0, length);
            // The third value is the header's 33-bit ptsAdjustment, not a time read from the body.
            command = new TimedCommand(0, identifier, ptsAdjustment);
         }
      } else {
         // Type 0 reads no body at all.
         command = new SimpleCommand();
      }

      // The EntryList always holds either zero entries or exactly one entry.
      if (command == null) {
         DataEntry[] entries = new DataEntry[0];
         return new EntryList(entries);
      }
      DataEntry[] entries = {command};
      return new EntryList(entries);
   }
}
