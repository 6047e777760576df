/*
 * Collects static helpers for error reporting, resource and string lookups, color and calendar
 * math, Kotlin cast and serializer checks, coroutine resumption, billing bundle parsing, AES-GCM
 * encryption and a Play update request. Errors flow into reportException, which first prints the
 * stack trace through logStackTrace and then queues a RecordExceptionTask on the logging core's
 * serial executor. The coroutine helpers build on each other: intercepted wraps a continuation in
 * a cached DispatchedContinuation, dispatchResume resumes such a wrapper through its dispatcher or
 * inline on the thread's event loop, and requestUpdateInfo2 uses intercepted to suspend until a
 * Play task completes. interpolateColor runs its color channels through srgbToLinear before
 * blending and through linearToSrgb afterwards, while the other helpers stand alone and share no
 * mutable state.
 */
package app.core

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.util.exception.ServerUnreachableException
import coil3.network.HttpException
import com.google.android.play.core.install.InstallException
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Collections
import java.util.LinkedHashMap
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlin.coroutines.ContinuationInterceptor
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder
import app.core.KotlinFunctionBase as FunctionBase
import coil3.request.ErrorResult

abstract class ErrorReporter : CoreComponent {
    companion object {

        /**
         * Delegates straight to reportException, exactly as tryReportError below does, so the two
         * can be used interchangeably.
         */
        @JvmStatic
        fun report(e: Throwable) {
            reportException(e)
        }

        @JvmStatic
        fun tryReportError(throwable: Throwable) {
            reportException(throwable)
        }

        /**
         * joinWithSeparator, format and buildString all pass the same seven arguments unchanged to
         * StringUtils.concat, so swapping one for another never changes the result.
         */
        @JvmStatic
        fun joinWithSeparator(context: Context, concatRes: Int, firstRes: Int, secondRes: Int, firstText: CharSequence?, secondText: CharSequence?, mask: Int): String =
            StringUtils.concat(context, concatRes, firstRes, secondRes, firstText, secondText, mask)

        @JvmStatic
        fun format(context: Context, concatRes: Int, firstRes: Int, secondRes: Int, firstText: CharSequence?, secondText: CharSequence?, mask: Int): String =
            StringUtils.concat(context, concatRes, firstRes, secondRes, firstText, secondText, mask)

        @JvmStatic
        fun buildString(context: Context, concatRes: Int, firstRes: Int, secondRes: Int, firstText: CharSequence?, secondText: CharSequence?, mask: Int): String =
            StringUtils.concat(context, concatRes, firstRes, secondRes, firstText, secondText, mask)

        /**
         * Each of these three fields is a single instance created when the companion initializes
         * and shared by every caller.
         */
        @JvmField
        val UNDEFINED = SentinelState("UNDEFINED", 5)

        @JvmField
        val REUSABLE_CLAIMED = SentinelState("REUSABLE_CLAIMED", 5)

        @JvmField
        val SENTINEL = SentinelCode(2)

        /**
         * Wraps e in a RuntimeException carrying message, so the report shows the message with e
         * as its cause; describeThrowable renders it as the message followed by "; Cause: " and
         * e's description.
         */
        @JvmStatic
        fun reportErrorWithMessage(e: Exception, message: String) {
            reportException(RuntimeException(message, e))
        }

        /**
         * Resumes target with result; a DispatchedContinuation goes through its dispatcher when
         * one is needed, otherwise it runs inline on the current thread's event loop, and any
         * other continuation is resumed directly.
         */
        @JvmStatic
        fun dispatchResume(target: kotlin.coroutines.Continuation<Any?>, result: Any?) {
            if (target is DispatchedContinuation) {
                val dispatcher = target.dispatcher
                val continuation = target.continuation
                // A failed Result is stored as CompletedExceptionally, so the state saved on
                // target holds the exception rather than the Result wrapper.
                val failure = ResultUtils.exceptionOrNull(result)
                val b1: Any? = if (failure == null) result else CompletedExceptionally(failure, false)
                val context = continuation.context
                // State and mode are written onto target before it is handed to the dispatcher,
                // because the dispatched run reads them from target.
                if (isDispatchNeededSafe(dispatcher, context)) {
                    target.resumeState = b1
                    target.resumeMode = 1
                    dispatchSafely(dispatcher, context, target)
                    return
                }
                // Without dispatch, the continuation runs on this thread's event loop; once its
                // depth has reached 1 shl 32 the target is queued with dispatchUnconfined instead
                // of being run nested right away.
                val eventLoop = EventLoopHolder.current()
                if (eventLoop.depth >= 4294967296L) {
                    target.resumeState = b1
                    target.resumeMode = 1
                    eventLoop.dispatchUnconfined(target)
                } else {
                    // The use count raised here is lowered on every exit path below, including
                    // when handleFatalException itself throws, so the loop's count stays balanced.
                    eventLoop.incrementUseCount(true)
                    try {
                        // If the coroutine's Job is no longer active, target is resumed with the
                        // job's cancellation exception instead of the passed result.
                        val job = context.get(JobKeys.KEY) as Job?
                        if (job != null && !job.isActive) {
                            val cause = job.cancellationException
                            target.resumeWith(ResultFailure(cause))
                        } else {
                            val obj = target.resumeValue
                            // Thread context elements are installed for the resume and restored in
                            // the finally block; restoring is skipped only when an undispatched
                            // completion exists and its clearThreadContext returns false.
                            val updateThreadContext = ThreadContext.updateThreadContext(context, obj)
                            val h = if (updateThreadContext !== ThreadContext.NO_THREAD_ELEMENTS) {
                                RuntimeHelpers.updateUndispatchedCompletion(
                                    continuation,
                                    context,
                                    updateThreadContext
                                )
                            } else {
                                null
                            }
                            try {
                                continuation.resumeWith(result)
                            } finally {
                                if (h == null || h.clearThreadContext()) {
                                    ThreadContext.restoreThreadContext(context, updateThreadContext)
                                }
                            }
                        }
                        // Drains any unconfined work queued while resuming before the use count is
                        // dropped.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (e: Throwable) {
                        try {
                            target.handleFatalException(e)
                        } catch (th: Throwable) {
                            eventLoop.decrementUseCount(true)
                            throw th
                        }
                    }
                    eventLoop.decrementUseCount(true)
                }
                return
            }
            target.resumeWith(result)
        }

        /**
         * On API 23 and above, moves the androidx.work.workdb database and one companion file per
         * entry in WorkDatabaseNames.SUFFIXES from the database directory into noBackupFilesDir,
         * keeping the file names. Nothing happens when the main database file is absent, so
         * calling this again after a successful move does nothing.
         */
        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= Build.VERSION_CODES.M && databasePath.exists()) {
                Logger2.get()
                val linkedHashMap: Map<File, File>
                if (sdk >= Build.VERSION_CODES.M) {
                    val databasePath2 = context.getDatabasePath("androidx.work.workdb")
                    val noBackupFilesDir = if (sdk < Build.VERSION_CODES.M) {
                        context.getDatabasePath("androidx.work.workdb")
                    } else {
                        File(context.noBackupFilesDir, "androidx.work.workdb")
                    }
                    val extraSuffixes = WorkDatabaseNames.SUFFIXES
                    val capacity = CollectionSizes.mapCapacity(extraSuffixes.size)
                    // The map starts with room for at least 16 entries; being linked, it keeps the
                    // suffix files in SUFFIXES order, and the merge below puts the main database
                    // last.
                    val pathMap = LinkedHashMap<File, File>(if (capacity < 16) 16 else capacity)
                    for (suffix in extraSuffixes) {
                        pathMap[File(databasePath2.path + suffix)] = File(noBackupFilesDir.path + suffix)
                    }
                    // With no suffixes, the plan is just the single main-database pair.
                    if (pathMap.isEmpty()) {
                        linkedHashMap = Collections.singletonMap(databasePath2, noBackupFilesDir)
                    } else {
                        val merged = LinkedHashMap<File, File>(pathMap)
                        merged[databasePath2] = noBackupFilesDir
                        linkedHashMap = merged
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    linkedHashMap = EmptyMapHolder.INSTANCE as Map<File, File>
                }
                // Each source that exists is renamed to its target; a missing source is skipped,
                // and a failed rename leaves the file where it was with no retry and no exception.
                for ((current, target) in linkedHashMap) {
                    if (current.exists()) {
                        if (target.exists()) {
                            Logger2.get()
                            target.toString()
                        }
                        if (current.renameTo(target)) {
                            current.toString()
                            target.toString()
                        } else {
                            current.toString()
                            target.toString()
                        }
                        Logger2.get()
                    }
                }
            }
        }

        /**
         * Checks a purchases response bundle in a fixed order and stops at the first problem: a
         * null bundle, a non-zero response code, any of the three list keys missing, then the
         * item, data and signature lists being null in that order. Every pair ends with 13; only
         * the non-zero-code case returns the BillingResult built from the bundle, other failures
         * return BillingResults.ERROR, and success returns BillingResults.OK.
         */
        @JvmStatic
        fun parsePurchasesBundle(source: String, bundle: Bundle?): BillingResultPair {
            val builder: BillingResult? = BillingResults.ERROR
            if (bundle == null) {
                ResponseCodes.DEFAULT_VALUE
                Log.isLoggable("BillingClient", 5)
                return BillingResultPair(
                    builder,
                    54,
                    13
                )
            }
            // The code and debug message are read from the bundle under the BillingClient tag and
            // copied into a fresh BillingResult.
            val code = ResponseCodes.getCode("BillingClient", bundle)
            val string = ResponseCodes.getString("BillingClient", bundle)
            val builder2 = BillingResult.builder()
            builder2.responseCode = code
            builder2.debugMessage = string
            val build = builder2.build()
            if (code != 0) {
                Log.isLoggable("BillingClient", 5)
                return BillingResultPair(build, 23, 13)
            } else if (!bundle.containsKey("INAPP_PURCHASE_ITEM_LIST") || !bundle.containsKey("INAPP_PURCHASE_DATA_LIST") || !bundle.containsKey(
                    "INAPP_DATA_SIGNATURE_LIST"
                )
            ) {
                Log.isLoggable("BillingClient", 5)
                return BillingResultPair(
                    builder,
                    55,
                    13
                )
            } else {
                // getStringArrayList can still return null when a key is present but holds null or
                // another type, so each list is checked again after the key checks.
                val stringArrayList = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
                val stringArrayList2 = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
                val stringArrayList3 = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
                return if (stringArrayList == null) {
                    Log.isLoggable("BillingClient", 5)
                    BillingResultPair(
                        builder,
                        56,
                        13
                    )
                } else if (stringArrayList2 == null) {
                    Log.isLoggable("BillingClient", 5)
                    BillingResultPair(
                        builder,
                        57,
                        13
                    )
                } else if (stringArrayList3 == null) {
                    Log.isLoggable("BillingClient", 5)
                    BillingResultPair(
                        builder,
                        58,
                        13
                    )
                } else {
                    BillingResultPair(BillingResults.OK, 1, 13)
                }
            }
        }

        /**
         * throwSerializerNotFound does not return, which is what lets the nullable lookup be
         * returned as non-null; a missing serializer surfaces as that helper's exception, naming
         * the requested name and the registry's descriptor.
         */
        @JvmStatic
        fun serializerOrThrow(registry: SerializerRegistry, key: TypeKey, name: String): KSerializer<Any> {
            val findSerializer: KSerializer<Any>? = registry.findSerializer(key, name)
            if (findSerializer == null) {
                RuntimeHelpers.throwSerializerNotFound(name, registry.descriptor())
            }
            return findSerializer
        }

        /**
         * Returns value cast to Map, and null passes through as null. A value carrying
         * MutableMapMarker without KotlinMapMarker is refused up front with a ClassCastException
         * naming kotlin.collections.MutableMap; any other failed cast has its stack trace passed
         * through StackTraces.sanitize with this class's name before being rethrown.
         */
        @JvmStatic
        fun castToMap(value: Any?): Map<*, *>? {
            if (value is MutableMapMarker && value !is KotlinMapMarker) {
                throwClassCast("kotlin.collections.MutableMap", value)
            }
            try {
                return value as Map<*, *>?
            } catch (e: ClassCastException) {
                StackTraces.sanitize(e, ErrorReporter::class.java.name)
                throw e
            }
        }

        /**
         * Builds the message from the runtime class name, for example "java.lang.Integer cannot be
         * cast to kotlin.collections.MutableMap", or starts with "null" when value is null, and
         * sanitizes the trace the same way castToMap does.
         */
        @JvmStatic
        fun throwClassCast(className: String, value: Any?): Nothing {
            val message =
                (if (value == null) "null" else value.javaClass.name) + " cannot be cast to " + className
            val classCastException = ClassCastException(message)
            StackTraces.sanitize(classCastException, ErrorReporter::class.java.name)
            throw classCastException
        }

        /**
         * getDimensionPixelOffset converts the dimension to pixels and truncates it to an int;
         * getPixelOffsetValue below makes the same call.
         */
        @JvmStatic
        fun getPixelOffset(context: Context, resId: Int): Int {
            return context.getResources().getDimensionPixelOffset(resId)
        }

        /**
         * Only FunctionMarker values can match. The arity comes from the first marker that
         * applies, in the order written: FunctionBase reports its own arity, and the others map to
         * fixed counts. An unmatched value yields -1, which equals no valid arity, so for example
         * a Function1Marker matches only arity 1.
         */
        @JvmStatic
        fun isFunctionOfArity(arity: Int, value: Any?): Boolean {
            if (value !is FunctionMarker) {
                return false
            }
            return (if (value is FunctionBase) value.arity() else if (value is Factory) 0 else if (value is Function1Marker) 1 else if (value is ContinuationMarker) 2 else if (value is TripleFunctionMarker) 3 else if (value is Function4Marker) 4 else if (value is Function6Marker) 6 else -1) == arity
        }

        /**
         * Returns the continuation wrapped for its context's interceptor, or base itself when the
         * context has none; continuations that are not a ContinuationBase are returned unchanged.
         */
        @JvmStatic
        fun intercepted(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
            val base: ContinuationBase? = continuation as? ContinuationBase
            if (base != null) {
                val existing = base.intercepted
                if (existing == null) {
                    val interceptor = base.context.get(InterceptorKeys.KEY) as ContinuationInterceptor?
                    val wrapped: kotlin.coroutines.Continuation<Any?> = if (interceptor != null) {
                        DispatchedContinuation(interceptor as CoroutineDispatcher, base)
                    } else {
                        base
                    }
                    // The wrapper is cached on base, so later calls return that same object
                    // instead of wrapping again.
                    base.intercepted = wrapped
                    return wrapped
                }
                return existing
            }
            return continuation
        }

        /**
         * Any Throwable from the dispatcher, Errors included, is rethrown as DispatchException
         * carrying the dispatcher and context; dispatchSafely below does the same for dispatch.
         */
        @JvmStatic
        fun isDispatchNeededSafe(dispatcher: CoroutineDispatcher, context: DelegateInterface): Boolean {
            return try {
                dispatcher.isDispatchNeeded(context)
            } catch (e: Throwable) {
                throw DispatchException(e, dispatcher, context)
            }
        }

        /**
         * Sizes are summed as a Long, and the condition passed to the check is false exactly when
         * the total does not fit in an Int: a total of 2^31 turns into -2147483648 by toInt, which
         * no longer equals 2147483648. For [1, 2] and [3] the result is [1, 2, 3]; with no arrays
         * it is empty.
         */
        @JvmStatic
        fun concatLongArrays(vararg arrays: LongArray): LongArray {
            var j = 0L
            for (array in arrays) {
                j += array.size.toLong()
            }
            val j2 = j
            val i = j2.toInt()
            Continuation.checkArgument(
                j2,
                "the total number of elements (%s) in the arrays must fit in an int",
                j2 == i.toLong()
            )
            // Each array is copied in argument order at the running offset i2.
            val result = LongArray(i)
            var i2 = 0
            for (array2 in arrays) {
                System.arraycopy(array2, 0, result, i2, array2.size)
                i2 += array2.size
            }
            return result
        }

        /**
         * Returns the unrounded pixel size of the dimension, the same as getDimensionValue below.
         */
        @JvmStatic
        fun getDimension2(context: Context, resId: Int): Float {
            return context.getResources().getDimension(resId)
        }

        /**
         * The stack trace is printed first and synchronously, so it is logged even when queuing
         * the record fails.
         */
        @JvmStatic
        fun reportException(e: Throwable) {
            logStackTrace(e)
            try {
                // Looking up the logging core or submitting to its executor may throw; in that
                // case only a one-line message reaches the default handlers, since the full trace
                // has already been logged.
                val core = ErrorLogging.get().core
                (core.worker.executor as SerialExecutor).submit(RecordExceptionTask(core, e))
            } catch (e2: Exception) {
                val handlers = ErrorHandlers.default
                handlers.report("logging exception failed: " + e2.message)
            }
        }

        /**
         * A null value always passes; a non-null value of any other arity fails with a message
         * such as "java.lang.String cannot be cast to kotlin.jvm.functions.Function2".
         */
        @JvmStatic
        fun checkFunctionArity(arity: Int, value: Any?) {
            if (value == null || isFunctionOfArity(arity, value)) {
                return
            }
            throwClassCast("kotlin.jvm.functions.Function" + arity, value)
        }

        /**
         * A SecurityException, NullPointerException or SQLiteException from the query is logged
         * and swallowed, which leaves query null so the callback is never called; other
         * IOExceptions propagate. The cursor is always closed by use, whether or not the callback
         * runs.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun queryCursorAndUse(
            resolver: ContentResolver,
            uri: Uri,
            projection: Array<String>?,
            sortOrder: String?,
            callback: Function1Marker
        ) {
            var query: Cursor? = null
            try {
                query = resolver.query(uri, projection, null, null, sortOrder)
            } catch (e: SecurityException) {
                logStackTrace(e)
            } catch (e2: NullPointerException) {
                logStackTrace(e2)
            } catch (e3: SQLiteException) {
                logStackTrace(e3)
            }
            query?.use { cursor ->
                // An empty cursor is closed without being handed to the callback
                if (cursor.count != 0) {
                    callback.invoke(cursor)
                }
            }
        }

        /**
         * Divides value by the display density, passes the quotient through DrawableUtils.round,
         * multiplies it by the density again and rounds once more.
         */
        @JvmStatic
        fun dpToPx(context: Context, value: Float): Int {
            val f = context.getResources().getDisplayMetrics().density
            return DrawableUtils.round(DrawableUtils.round(value / f) * f)
        }

        /**
         * Applies the sRGB transfer curve from 0..1 encoded values to linear light: values up to
         * 0.04045 are divided by 12.92, and larger ones use the 2.4 power curve, so 0.5 becomes
         * about 0.214.
         */
        @JvmStatic
        fun srgbToLinear(value: Float): Float {
            return if (value <= 0.04045f) value / 12.92f else Math.pow(
                ((value + 0.055f) / 1.055f).toDouble(),
                2.400000095367432
            ).toFloat()
        }

        /**
         * Converts the calendar's date to a Julian Day Number with integer arithmetic, ignoring
         * the time of day.
         */
        @JvmStatic
        fun toJulianDayNumber(calendar: Calendar): Int {
            // MONTH is 0-based.
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val i = calendar.get(Calendar.DAY_OF_MONTH)
            // Kotlin integer division truncates toward zero, so i2 is -1 for January and February
            // and 0 for March to December, which counts January and February as the end of the
            // previous year.
            val i2 = (month - 13) / 12
            // Worked example for 1 January 2000: i2 = -1, 6799 * 1461 / 4 = 2483334, 11 * 367 / 12
            // = 336, 3 * (6899 / 100) / 4 = 51, so 2483334 + 336 - 51 + 1 - 32075 = 2451545.
            return ((((year + 4800 + i2) * 1461).toLong() / 4) + (((month - 1) - (i2 * 12)) * 367).toLong() / 12).toInt() - (((3 * (((year + 4900) + i2) / 100)).toLong()) / 4).toInt() + i + -32075
        }

        /**
         * When no serializer is found, the error names the value's class, falling back to the
         * class reference's toString when it has no name; a null value with no serializer fails at
         * value!! with a NullPointerException instead.
         */
        @JvmStatic
        fun serializerForValueOrThrow(registry: SerializerRegistry, encoder: Encoder, value: Any?): KSerializer<Any> {
            val findSerializerForValue = registry.findSerializerForValue(encoder, value)
            if (findSerializerForValue == null) {
                val classRef = ClassRegistry.of(value!!.javaClass)
                val descriptor = registry.descriptor()
                val name = classRef.name()
                RuntimeHelpers.throwSerializerNotFound(name ?: classRef.toString(), descriptor)
            }
            @Suppress("UNCHECKED_CAST")
            return findSerializerForValue as KSerializer<Any>
        }

        /**
         * span must be non-null; its runtime class decides which existing spans within start to
         * end are inspected.
         */
        @JvmStatic
        fun setUniqueSpan(builder: SpannableStringBuilder, span: Any?, start: Int, end: Int) {
            @Suppress("UNCHECKED_CAST")
            for (obj in builder.getSpans(start, end, span!!.javaClass as Class<Any?>)) {
                // An equal span with the same range and flags is removed first, so repeated calls
                // do not stack spans.
                if (builder.getSpanStart(obj) == start && builder.getSpanEnd(obj) == end && builder.getSpanFlags(obj) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    builder.removeSpan(obj)
                }
            }
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Renders the full trace, causes included, into one string; flush makes sure everything
         * written has reached the StringWriter before it is read.
         */
        @JvmStatic
        fun logStackTrace(e: Throwable) {
            val handlers = ErrorHandlers.default
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            e.printStackTrace(printWriter)
            printWriter.flush()
            handlers.report(stringWriter.toString())
        }

        /**
         * Anonymous classes have an empty simple name, so the part of the full class name after
         * the last '.' (char 46) is used instead. An instance of Foo with identity hash 0x1a2b
         * appends "Foo{1a2b", and null appends "null".
         */
        @JvmStatic
        fun appendObjectIdentity(value: Any?, builder: StringBuilder) {
            if (value == null) {
                builder.append("null")
                return
            }
            var simpleName = value.javaClass.simpleName
            if (simpleName.isEmpty()) {
                simpleName = value.javaClass.getName()
                val lastIndexOf = simpleName.lastIndexOf(46.toChar())
                if (lastIndexOf > 0) {
                    simpleName = simpleName.substring(lastIndexOf + 1)
                }
            }
            builder.append(simpleName)
            builder.append('{')
            builder.append(Integer.toHexString(System.identityHashCode(value)))
        }

        /**
         * The inverse of srgbToLinear: values up to 0.0031308 are scaled by 12.92, and larger ones
         * are raised to about 1/2.4, scaled and offset, so 0.214 maps back to about 0.5.
         */
        @JvmStatic
        fun linearToSrgb(value: Float): Float {
            return if (value <= 0.0031308f) value * 12.92f else ((((Math.pow(
                value.toDouble(),
                0.4166666567325592
            ) * 1.054999947547913) - 0.05499999970197678))).toFloat()
        }

        @JvmStatic
        fun dispatchSafely(dispatcher: CoroutineDispatcher, context: DelegateInterface, runnable: Runnable) {
            try {
                dispatcher.dispatch(context, runnable)
            } catch (e: Throwable) {
                throw DispatchException(e, dispatcher, context)
            }
        }

        /**
         * Shows the generic error string as a short toast, then reports e through reportException.
         */
        @JvmStatic
        fun showErrorToast(e: Exception, context: Context) {
            Toast.makeText(context, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show()
            reportException(e)
        }

        /**
         * Blends two ARGB colors: equal colors or a fraction at or below 0 return startColor, and
         * a fraction at or above 1 returns endColor, so -0.2 gives the start color and 1.5 the end
         * color.
         */
        @JvmStatic
        fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
            if (startColor == endColor || fraction <= 0.0f) {
                return startColor
            }
            if (fraction >= 1.0f) {
                return endColor
            }
            val i = 255.0f
            // Alpha is scaled to 0..1 and blended as is, while red, green and blue are converted
            // to linear light first, so the blend of those channels happens in linear space.
            val f2 = (((startColor shr 24) and 255).toFloat() / 255.0f)
            val f3 = srgbToLinear(((startColor shr 16) and 255).toFloat() / 255.0f)
            val f4 = srgbToLinear(((startColor shr 8) and 255).toFloat() / 255.0f)
            val f5 = srgbToLinear((startColor and 255).toFloat() / 255.0f)
            val f6 = srgbToLinear(((endColor shr 16) and 255).toFloat() / 255.0f)
            val f7 = srgbToLinear(((endColor shr 8) and 255).toFloat() / 255.0f)
            val f8 = srgbToLinear((endColor and 255).toFloat() / 255.0f)
            // SignInUtils.lerp receives the end channel, the start channel, the fraction and the
            // start channel again, for each of the four channels.
            val f9 = SignInUtils.lerp(((endColor shr 24) and 255).toFloat() / 255.0f, f2, fraction, f2)
            val f10 = SignInUtils.lerp(f6, f3, fraction, f3)
            val f11 = SignInUtils.lerp(f7, f4, fraction, f4)
            val f12 = SignInUtils.lerp(f8, f5, fraction, f5)
            val f13 = linearToSrgb(f10) * i
            val f14 = linearToSrgb(f11)
            val f15 = linearToSrgb(f12)
            // Each channel is scaled back to 0..255, rounded and shifted into ARGB order, with
            // alpha in bits 24 to 31, then red, green and blue.
            return Math.round(f9 * i) shl 24 or (Math.round(f13) shl 16) or (Math.round(f14 * i) shl 8) or Math.round(
                f15 * i
            )
        }

        @JvmStatic
        fun getDimensionValue(context: Context, resId: Int): Float {
            return context.getResources().getDimension(resId)
        }

        /**
         * Encrypts plaintext with AES in GCM mode under key.bytes and returns the ciphertext
         * together with the IV used.
         */
        @JvmStatic
        @Throws(
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        fun encryptAesGcm(
            key: KeyMaterial,
            plaintext: ByteArray,
            aad: ByteArray
        ): EncryptedPayload {
            val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val keyBytes = ByteArray(32)
            if (key.equals(keyBytes)) {
                throw IllegalStateException("Unsupported operation")
            }
            // Mode 1 is Cipher.ENCRYPT_MODE; no IV is passed in, so the provider generates one,
            // which is read back below.
            cipher.init(1, SecretKeySpec(key.bytes, "AES"))
            // Associated data is authenticated but not encrypted, and an empty array skips the
            // call.
            if (aad.size != 0) {
                cipher.updateAAD(aad)
            }
            val iv = cipher.iv
            // The IV is stored in the payload and decryption needs the same bytes, so anything
            // other than the 12-byte GCM IV is rejected before encrypting.
            if (iv.size != 12) {
                throw IllegalStateException("Unexpected GCM IV length: " + iv.size)
            }
            // For GCM, doFinal returns the ciphertext with the authentication tag appended.
            return EncryptedPayload(8, cipher.doFinal(plaintext), iv, false)
        }

        /**
         * Throws an IllegalArgumentException with no message when condition is false.
         */
        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Describes a throwable and its whole cause chain on one line. For example,
         * RuntimeException("a") caused by an IllegalStateException with no message gives "a;
         * Cause: IllegalStateException(w/o msg)".
         */
        @JvmStatic
        fun describeThrowable(
            throwable: Throwable,
            builder: StringBuilder?,
            flags: Int
        ): StringBuilder {
            val sb: StringBuilder
            val str = "w/o msg"
            // Bit 1 of flags starts a new builder; without it, builder must be non-null. Bit 2
            // adds the class name unless the class is exactly RuntimeException.
            if (flags and 1 != 0) {
                sb = StringBuilder()
            } else {
                sb = builder!!
            }
            if (flags and 2 == 0 || throwable.javaClass == RuntimeException::class.java) {
                sb.append(throwable.message ?: str)
            } else {
                sb.append(throwable.javaClass.simpleName)
                sb.append('(')
                sb.append(throwable.message ?: str)
                sb.append(')')
            }
            val cause = throwable.cause
            // Causes are always described with flags 2, so they append to the same sb and include
            // their class name.
            if (cause != null) {
                sb.append("; Cause: ")
                describeThrowable(cause, sb, 2)
            }
            return sb
        }

        /**
         * A Coil HttpException with code 504, or any IOException, becomes
         * ServerUnreachableException; other HTTP codes become the app's HttpException carrying the
         * code, and every other error is returned unchanged.
         */
        @JvmStatic
        fun wrapNetworkError(result: ErrorResult): Throwable {
            val error = result.throwable
            if (error is HttpException) {
                val code = error.response.code
                return if (code != 504) {
                    dralalio.launcher.util.exception.HttpException(code, error)
                } else {
                    ServerUnreachableException(2, error)
                }
            } else if (error is IOException) {
                return ServerUnreachableException(2, error)
            } else {
                return error
            }
        }

        /**
         * Formats formatRes with two arguments, each either the given text or a string loaded by
         * resource id. Bit 4 of mask clears secondId, bit 8 loads firstText from firstId (cleared
         * first when bit 2 is set), and bit 16 loads secondText; with mask 8, the first argument
         * comes from firstRes and second is used as given.
         */
        @JvmStatic
        fun getStringWithDefaults(
            context: Context,
            formatRes: Int,
            firstRes: Int,
            secondRes: Int,
            first: CharSequence?,
            second: CharSequence?,
            mask: Int
        ): String {
            var firstId = firstRes
            var secondId = secondRes
            var firstText = first
            var secondText = second
            if (mask and 4 != 0) {
                secondId = 0
            }
            if (mask and 8 != 0) {
                if (mask and 2 != 0) {
                    firstId = 0
                }
                firstText = context.getString(firstId)
            }
            if (mask and 16 != 0) {
                secondText = context.getString(secondId)
            }
            return context.getString(formatRes, firstText, secondText)
        }

        @JvmStatic
        fun getPixelOffsetValue(context: Context, resId: Int): Int {
            return context.getResources().getDimensionPixelOffset(resId)
        }

        /**
         * Moves calendar to the start of its current day in its own time zone, leaving the date
         * fields untouched.
         */
        @JvmStatic
        fun clearTimeOfDay(calendar: Calendar) {
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
        }

        /**
         * Suspending request for Play app update info, written as a state machine over the
         * UpdateAdapter's label and result. It returns COROUTINE_SUSPENDED while the task is
         * pending, and the info once the coroutine is resumed.
         */
        @JvmStatic
        fun requestUpdateInfo2(request: UpdateRequest, continuation: ContinuationBase): Any? {
            val adapter: UpdateAdapter
            // A set high bit marks a re-entry through an existing adapter; it is cleared so that
            // label holds the plain state.
            if (continuation is UpdateAdapter && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                adapter = continuation
            } else {
                adapter = UpdateAdapter(continuation)
            }
            val obj = adapter.result
            val state = adapter.label
            // State 0 is the first entry, and state 1 is the re-entry after resumption, returning
            // the delivered result or throwing its failure; any other state is an illegal resume.
            if (state != 0) {
                if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwOnFailure(obj)
                return obj
            }
            ResultChecks.throwOnFailure(obj)
            val manager = request.manager
            val packageName = request.context.getPackageName()
            val logger = AppUpdateService.LOGGER
            val connector = manager.connector
            val task: Task<Any?>
            // Without a connector, the task fails right away with InstallException(-9), logged
            // when PlayCore error logging is enabled.
            if (connector == null) {
                val os = arrayOf<Any>(-9)
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    InstallLogger.log(logger.tag, "onError(%d)", os)
                }
                task = AsyncBuilders.forException<Any?>(InstallException(-9))
            } else {
                logger.logInfo("requestUpdateInfo(%s)", packageName)
                val completionSource = TaskCompletionSource<Any?>()
                // The request task is wrapped in a second task that is posted to the connector's
                // handler, and both complete the same TaskCompletionSource that the returned task
                // belongs to.
                val requestTask = UpdateRequestTask(manager, completionSource, packageName, completionSource)
                val postedTask = UpdateRequestTask(connector, completionSource, completionSource, requestTask)
                connector.handler().post(postedTask)
                task = completionSource.task
            }
            // label is set to 1 before suspending, so the resumed call takes the state 1 branch.
            adapter.label = 1
            val callback = EmptyCallback.INSTANCE
            val cancellable = CancellableContinuation(1, intercepted(adapter))
            cancellable.initCancellability()
            cancellable.invokeOnCancellation(NodeHandler(0, callback))
            // A task that has already finished resumes the continuation immediately; otherwise
            // listeners on ExecutorHolder.EXECUTOR resume it when the task completes or fails.
            if (task.isComplete()) {
                if (task.isSuccessful()) {
                    cancellable.resumeWith(task.result)
                } else {
                    val e = task.exception
                    cancellable.resumeWith(ResultFailure(e))
                }
            } else {
                val resumeListener = ResumeListener(cancellable)
                val executor = ExecutorHolder.EXECUTOR
                task.addOnCompleteListener(executor, resumeListener)
                task.addOnFailureListener(executor, FailureListener(5, cancellable))
            }
            val outcome = cancellable.result()
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
            return outcome
        }

        /**
         * Folds the high 32 bits into the low 32, the same mixing Long.hashCode uses: 1L shl 32
         * hashes to 1, while (1L shl 32) + 1 hashes to 0.
         */
        @JvmStatic
        fun hashLong(value: Long): Int {
            return ((value xor (value ushr 32)).toInt())
        }
    }
}
