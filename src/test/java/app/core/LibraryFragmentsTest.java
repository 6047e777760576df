/*
 * Each test builds one small helper directly and asserts on what it produces. The helpers range
 * from regex iteration and a Gson adapter factory to task counters, parcels, binary sections,
 * field encoders, an expiry store and serial descriptors. DIRECT makes task callbacks run inline,
 * so each completion takes effect before the next statement.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.TypeAdapters;

import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {
    /**
     * Runs listeners on the calling thread, so each setResult or setException below reaches the
     * counter before the next line executes.
     */
    private static final Executor DIRECT = Runnable::run;

    @Test
    public void regexNextFindsTheFollowingMatchAndStepsPastAnEmptyOne() {
        Matcher first = Pattern.compile("a*").matcher("aab");
        first.find();
        // For "aab", a* first matches "aa" at 0. NEXT then gives the empty match at 2, then the
        // empty match at the end (3), then null. Each step moves past an empty match instead of
        // returning it again.
        RegexMatch next = (RegexMatch) RegexNextFunction.NEXT.invoke(new RegexMatch(first, "aab"));
        assertEquals(2, next.matcher.start());
        RegexMatch last = (RegexMatch) RegexNextFunction.NEXT.invoke(next);
        assertEquals(3, last.matcher.start());
        assertNull(RegexNextFunction.NEXT.invoke(last));
    }

    @Test
    public void calendarFactoryServesGsonBothWays() {
        // The factory is given Gson's stock Calendar adapter. fromJson with GregorianCalendar
        // below shows that it also serves that subclass.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new SelectedAdapterFactory(TypeAdapters.CALENDAR, 1)).create();
        GregorianCalendar date = new GregorianCalendar(2024, Calendar.MARCH, 2, 10, 30, 0);
        String json = gson.toJson(date);
        // The month is Calendar's zero-based field, so MARCH is written as 2.
        assertEquals("{\"year\":2024,\"month\":2,\"dayOfMonth\":2,\"hourOfDay\":10,\"minute\":30,\"second\":0}", json);
        // Comparing milliseconds checks that the round trip lands on the same instant.
        assertEquals(date.getTimeInMillis(), gson.fromJson(json, GregorianCalendar.class).getTimeInMillis());
    }

    @Test
    public void completionCounterCompletesAfterTheLastTaskWithAnyFailure() {
        ResultTask target = new ResultTask();
        // The counter expects three callbacks and settles target only once all three have arrived.
        CompletionCounter counter = new CompletionCounter(3, target);
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        TaskCompletionSource<Object> late = new TaskCompletionSource<>();
        for (TaskCompletionSource<Object> source : java.util.List.of(ok, failed, late)) {
            source.getTask().addOnSuccessListener(DIRECT, counter).addOnFailureListener(DIRECT, counter)
                    .addOnCanceledListener(DIRECT, counter);
        }
        ok.setResult("done");
        failed.setException(new IllegalStateException("boom"));
        // Only two of the three tasks have reported, so target is still pending even though one of
        // them has already failed.
        assertFalse(target.getTask().isComplete());
        late.setResult(null);
        Exception e = target.getTask().getException();
        assertTrue(e instanceof ExecutionException);
        // A single failure among three makes target fail with an ExecutionException whose message
        // counts the failures against the total.
        assertEquals("1 out of 3 underlying tasks failed", e.getMessage());
    }

    @Test
    public void completionCounterCancelsWhenATaskIsCanceledWithoutFailures() {
        ResultTask target = new ResultTask();
        CompletionCounter counter = new CompletionCounter(2, target);
        counter.onSuccess(null);
        // Both expected callbacks have now arrived, with no failure but one cancellation, so the
        // counter cancels target instead of giving it a result.
        counter.onCanceled();
        // The cancel request reaches the task through the main thread.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(target.getTask().isCanceled());
    }

    @Test
    public void futureResolverCompletesItsFutureOnce() throws Exception {
        FutureResolver resolver = new FutureResolver();
        ResolverFuture completer = new ResolverFuture();
        resolver.completer = completer;
        resolver.complete("value");
        assertEquals("value", completer.future.get());
        // Completing the future also makes the resolver drop its completer reference.
        assertNull(resolver.completer);
    }

    @Test
    public void failedPendingResultAlwaysGivesItsOwnStatus() {
        Status status = new Status(13, "sign-in failed");
        FailedPendingResult result = new FailedPendingResult(status);
        // Neither cancel nor a zero timeout changes the outcome: await still returns the status
        // passed to the constructor.
        result.cancel();
        assertEquals(status, result.await(0, TimeUnit.MILLISECONDS));
    }

    @Test
    public void settingsParcelCarriesItsFieldsByNumber() {
        Parcel parcel = Parcel.obtain();
        // The constructor values land in field ids 1 to 5, and the booleans are read back as the
        // ints 1 and 0.
        new ParcelableSettings(7, true, false, 3, 42).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // validateObjectHeader returns the object's end position, which bounds the field loop
        // below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The array is indexed directly by field id. Id 0 is never written, so slot 0 stays 0.
        int[] values = new int[6];
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            values[SafeParcelReader.getFieldId(header)] = SafeParcelReader.readInt(parcel, header);
        }
        assertArrayEquals(new int[] {0, 7, 1, 0, 3, 42}, values);
        parcel.recycle();
    }

    @Test
    public void doubleBuilderGrowsAndBuildsItsFilledPrefix() {
        DoubleArrayBuilder builder = new DoubleArrayBuilder();
        builder.buffer = new double[] {1.5, 2.5};
        // Asking for 3 slots in a 2-slot buffer grows it to 4, more than was requested.
        builder.ensureCapacity(3);
        assertEquals(4, builder.buffer.length);
        builder.position = 1;
        // build keeps only the first position entries, so the 2.5 left in the second slot is not
        // in the result.
        assertArrayEquals(new double[] {1.5}, (double[]) builder.build(), 0);
    }

    @Test
    public void timeSignalSectionGivesItsTimeOnTheSampleClock() {
        byte[] section = {(byte) 0xFC, (byte) 0x30, (byte) 0x13, 0, 0, 0, 0, 0, 0, 0, (byte) 0xFF, (byte) 0xF0, 0x05, 0x06,
                (byte) 0x80, 0x00, 0x01, 0x5F, (byte) 0x90};
        RecyclerItem sample = new RecyclerItem(0);
        EntryList entries = new SampleParser().parseSample(sample, ByteBuffer.wrap(section));
        // The section parses to a single entry, a TimedCommand; its kind and two time fields are
        // checked below.
        TimedCommand signal = (TimedCommand) entries.entries[0];
        assertEquals(2, signal.kind);
        assertEquals(90000, signal.first);
        assertEquals(1000000, signal.second);
    }

    @Test
    public void stackFrameIsWrittenFieldByFieldInOrder() throws Exception {
        List<String> written = new ArrayList<>();
        // Records each write as key=value in call order, so the assertion checks both which fields
        // are written and their sequence.
        EncoderContext context = new EncoderContext() {
            @Override
            public EncoderContext writeLong(FieldKey key, long value) {
                written.add(key + "=" + value);
                return this;
            }

            @Override
            public EncoderContext writeObject(FieldKey key, Object value) {
                written.add(key + "=" + value);
                return this;
            }

            @Override
            public EncoderContext writeValue(FieldKey key, int value) {
                written.add(key + "=" + value);
                return this;
            }
        };
        // Each StackFrameImpl constructor argument is written once under its own field key, in the
        // order pc, symbol, file, offset, importance.
        SampleWriter.instance.writeSample(new StackFrameImpl(4096, "main", "App.java", 12, 4), context);
        assertEquals(List.of("pc=4096", "symbol=main", "file=App.java", "offset=12", "importance=4"), written);
    }

    @Test
    public void heartbeatStoreRecordsTodayAndSendsTheGlobalHeartbeatOncePerDay() throws Exception {
        // DIRECT makes the store's background work run inline, so each loadAsync task has already
        // completed when getResult is called.
        CacheStore store = new CacheStore(RuntimeEnvironment.getApplication(), "test", Collections.singleton("app"), null, DIRECT);
        store.scheduleCleanup();
        // The first load records today's day and returns it. The second load returns an empty
        // string because today is already recorded.
        assertEquals(ExpiryStore.day(System.currentTimeMillis()), store.loadAsync().getResult());
        assertEquals("", store.loadAsync().getResult());
        // The first check of the day returns 3 and a repeat on the same day returns 1, so whatever
        // 3 adds beyond 1 happens once per day.
        assertEquals(3, store.checkExpiry());
        assertEquals(1, store.checkExpiry());
    }

    @Test
    public void immutableEntrySetHoldsOnlyTheMapsEntriesAndRefusesRemoval() {
        // Keys and values alternate in the array, and 2 is the entry count, giving the map {a=1,
        // b=2}.
        Set entries = new BaseImmutableMap(new Object[] {"a", 1, "b", 2}, 2).entrySet();
        assertTrue(entries.contains(new AbstractMap.SimpleEntry<>("b", 2)));
        // contains compares the value as well as the key, so an entry with a matching key but a
        // different value is not found.
        assertFalse(entries.contains(new AbstractMap.SimpleEntry<>("b", 1)));
        Iterator iterator = entries.iterator();
        assertEquals(new AbstractMap.SimpleEntry<>("a", 1), iterator.next());
        assertThrows(UnsupportedOperationException.class, iterator::remove);
        // toArray returns one element per entry, not one per slot of the backing array.
        assertEquals(2, entries.toArray().length);
    }

    @Test
    public void enumDescriptorNamesItsEntriesAndEqualsAnEnumOfTheSameName() {
        EnumDescriptor colors = new EnumDescriptor("Color", 2);
        colors.addElement("RED", false);
        colors.addElement("GREEN", false);
        // toString puts the serial name first, then the entries in the order they were added.
        assertEquals("Color(RED, GREEN)", colors.toString());
        assertEquals("Color.GREEN", colors.getElementDescriptor(1).getSerialName());
        // Equal despite having no elements, while a different name is not equal, so equality here
        // follows the serial name and not the element list.
        assertEquals(new EnumDescriptor("Color", 0), colors);
        assertFalse(colors.equals(new EnumDescriptor("Shade", 0)));
    }
}
