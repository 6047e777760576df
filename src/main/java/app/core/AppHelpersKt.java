/*
 * Static helpers used across the app: string concatenation, JSON token-name lookup, hash mixing, a
 * two-key comparator, and bridge methods that downcast an interface to one concrete class and
 * forward to it. Several bridges take an int mask whose set bits replace the matching argument
 * with a fixed default (null, false or true) before forwarding. A few helpers only force a
 * NullPointerException on a null argument and return a fresh ClassCastException for the caller to
 * throw. Failure helpers complete a ResultSinkImpl directly or post the failure to its dispatcher.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import dralalio.launcher.icon.IconShape$Companion;

import java.util.Iterator;

public abstract class AppHelpersKt {
    public static String concatWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * A set bit 64 in mask replaces th with false, so mask 64 loads without it whatever the caller
     * passed. A null and the default icon shape fill the fixed arguments. Passing a loader that is
     * not an IconLoaderImpl throws ClassCastException.
     */
    public static Object loadIconWithDefaults(IconLoader loader, ComponentKey component, Factory options, IconOptions iconOptions, boolean hi, boolean th, ContinuationImpl cont, int mask) {
        return ((IconLoaderImpl) loader).loadIconInternal(component, options, iconOptions, null, IconShape$Companion.getDefault(), hi, (mask & 64) != 0 ? false : th, false, cont);
    }

    /**
     * Throws for any non-null argument and returns normally only for null.
     */
    public static void failIfNotNull(Object o) {
        if (o != null) throw new ClassCastException();
    }

    /**
     * Maps token codes 1 to 10 to their names; any other code returns the four-letter string
     * "null", not a null reference.
     */
    public static String jsonTokenName(int token) {
        switch (token) {
            case 1: return "BEGIN_ARRAY";
            case 2: return "END_ARRAY";
            case 3: return "BEGIN_OBJECT";
            case 4: return "END_OBJECT";
            case 5: return "NAME";
            case 6: return "STRING";
            case 7: return "NUMBER";
            case 8: return "BOOLEAN";
            case 9: return "NULL";
            case 10: return "END_DOCUMENT";
            default: return "null";
        }
    }

    /**
     * scope.getClass() throws NullPointerException when scope is null; otherwise the result
     * depends only on cause.
     */
    public static ThemeFailure wrapThrowable(ErrorScope scope, Throwable cause) {
        scope.getClass();
        return new ThemeFailure(cause);
    }

    /**
     * Bit 2 of mask drops user to null and bit 8 forces badged to true, so mask 10 applies both
     * defaults. The bitmap is always loaded with the default shape and a fixed true flag.
     */
    public static IconBitmap loadIconBitmap(IconLoader loader, Drawable drawable, UserHandle user, boolean badged, int mask) {
        UserHandle u = (mask & 2) != 0 ? null : user;
        AvatarShape shape = IconShape$Companion.getDefault();
        boolean b = (mask & 8) != 0 ? true : badged;
        return new IconBitmap(((IconLoaderImpl) loader).loadBitmap(drawable, u, true, shape, b));
    }

    /**
     * Forwards with a fixed false flag; sink must be a SettingsFragment.
     */
    public static ExecuteResult invokeWithFlag(EventSink sink, ClickEvent evt) {
        return ((SettingsFragment) sink).execute(evt, false);
    }

    /**
     * Gives the same mapping as jsonTokenName, including "null" for unknown codes.
     */
    public static String jsonTokenTypeName(int type) {
        switch (type) {
            case 1: return "BEGIN_ARRAY";
            case 2: return "END_ARRAY";
            case 3: return "BEGIN_OBJECT";
            case 4: return "END_OBJECT";
            case 5: return "NAME";
            case 6: return "STRING";
            case 7: return "NUMBER";
            case 8: return "BOOLEAN";
            case 9: return "NULL";
            case 10: return "END_DOCUMENT";
            default: return "null";
        }
    }

    /**
     * The rank comparison decides the order; labels are compared only when it returns 0.
     */
    public static int compareDevices(SortKey a, SortKey b) {
        int r = Appenders.compareInts(a.getRank(), b.getRank());
        return r != 0 ? r : StringUtils.compareStrings(a.getLabel(), b.getLabel());
    }

    /**
     * host must be a WidgetHostImpl; the token is enqueued with a fixed false flag.
     */
    public static void enqueueWithFlag(WidgetHost host, AuthToken tk) {
        ((WidgetHostImpl) host).enqueue(tk, false);
    }

    public static String concatStrings(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    /**
     * Bit 2 of mask clears after and bit 4 clears before, so mask 6 queries with both bounds null.
     * The query runs on Contexts.IO through switchContext with the given continuation.
     */
    public static Object queryWithDefaults(EventSink sink, long deviceId, Integer after, Integer before, Continuation2 cont, int mask) {
        Integer after1 = (mask & 2) != 0 ? null : after;
        Integer before1 = (mask & 4) != 0 ? null : before;
        SettingsFragment fragment = (SettingsFragment) sink;
        return CoroutineLauncher.switchContext(Contexts.IO, new QueryParams(after1, before1, fragment, deviceId, null), cont);
    }

    /**
     * The int multiplication wraps on overflow. Example: 0.0f has bits 0, so seed 5 and mult 31
     * give 155. -0.0f has different bits and hashes differently from 0.0f.
     */
    public static int hashFloat(float value, int seed, int mult) {
        int bits = Float.floatToIntBits(value);
        return (bits + seed) * mult;
    }

    public static Object queryDefault(Analytics analytics, Continuation2 cont) {
        return ((AnalyticsImpl) analytics).query(true, cont);
    }

    /**
     * Consumes one element from the iterator. It throws NoSuchElementException when the iterator
     * is empty and NullPointerException when the element is null. Otherwise it returns the
     * exception rather than throwing it.
     */
    public static ClassCastException failOnNextElement(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }

    public static String concatFour(String p1, String p2, String p3, String p4) {
        return new StringBuilder(p1).append(p2).append(p3).append(p4).toString();
    }

    /**
     * Throws NullPointerException for a null argument; otherwise it only returns the new
     * exception.
     */
    public static ClassCastException newClassCastError(Object o) {
        o.getClass();
        return new ClassCastException();
    }

    /**
     * Example: "a" has hashCode 97, so seed 1 and mult 31 give 98 * 31 = 3038. Overflow wraps.
     */
    public static int hashString(String s, int seed, int mult) {
        int h = s.hashCode();
        return (h + seed) * mult;
    }

    /**
     * context must be a ThemedIconProvider whose style field is a WidgetHostImpl; the settings
     * come from that style.
     */
    public static Object loadIconForContext(DispatcherSet context, Context ctx, ClickEvent id, Action bounds, boolean badged, ContinuationImpl cont) {
        return ((ThemedIconProvider) context).loadIcon(ctx, id, ((WidgetHostImpl) ((ThemedIconProvider) context).style).getSettings(), IconShape$Companion.getDefault(), (Environment) bounds, badged, cont);
    }

    /**
     * Completes directly when tryComplete accepts the failure. Only when it returns false is a
     * FailureTask posted on the sink's dispatcher.
     */
    public static void dispatchFailureIfNeeded(ResultSink sink, Throwable t) {
        ResultSinkImpl impl = (ResultSinkImpl) sink;
        if (impl.tryComplete(null, t)) return;
        TaskHelper.fetchValue(((ResultSinkImpl) sink).dispatcher, new FailureTask(null, impl, t, false));
    }

    public static void dispatchFailure(ResultSink sink, Throwable t) {
        ((ResultSinkImpl) sink).completeExceptionally(null, t);
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * target is cast in turn to ClickListener, DispatcherSet and DialogController, so one object
     * must implement all three. The dialog block is then shown with a null first argument.
     */
    public static void scheduleUpdate(ScheduleTarget target) {
        EventBuffer log = new EventBuffer(9);
        ClickListener listener = (ClickListener) target;
        DispatcherSet set = (DispatcherSet) listener;
        DialogBlock block = new DialogBlock(3, log, listener);
        ((DialogController) set).show(null, block);
    }
}
