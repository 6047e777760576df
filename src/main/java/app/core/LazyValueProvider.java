/*
 * Builds one value per kind code. The values include serializers for theme, analytics, takeout and
 * account models, enum serializers, UTC offset formats, java.time offset formatters, two regexes,
 * a coil3 disk cache, a notification listener status and a constant true; one code only logs an
 * analytics event. invoke switches on kind on every call and the provider keeps no result of its
 * own, so any caching is left to the caller. As a Function0 it fits anywhere a no-argument Kotlin
 * function is taken.
 */
package app.core;

import android.os.StatFs;
import android.util.Patterns;

import dralalio.launcher.backend.account.email.model.VerifyEmailRequest;
import dralalio.launcher.backend.analytics.singular.model.SingularClientSession;
import dralalio.launcher.backend.analytics.usage.model.UsageReport;
import dralalio.launcher.backend.takeout.model.TakeoutRequestErrorResponse;
import dralalio.launcher.themes.ThemeDefinition;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.theming.sharing.SharedTheme$IconPack$System;

import java.time.format.DateTimeFormatterBuilder;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.regex.Pattern;

import coil3.disk.DiskCache;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.EnumsKt;
import okio.FileSystem;
import okio.Path;

public final class LazyValueProvider implements Function0<Object> {
    /**
     * Set at construction and never changed; codes 0 to 28 pick a case, and any other value,
     * negatives included, falls to the default list serializer.
     */
    public final int kind;

    public LazyValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Object result;
        int i = this.kind;
        switch (i) {
            case 0:
                SharedTheme$IconPack$System.Companion.getClass();
                result = SystemIconPackSource.Companion.serializer();
                break;
            case 1:
                // Marked enum serializer: the constants, in declaration order, get the serial
                // names light and dark, with no annotations on either.
                result = EnumsKt.createMarkedEnumSerializer("dralalio.launcher.theming.sharing.SharedTheme.TextColor", SharedThemeTextColor.values(), new String[]{"light", "dark"}, new Annotation[][]{null, null});
                break;
            case 2:
                byte[] bytes = {86, 14, 49, 91, 100, 82, 86, 79, 73, 114, 74, 93, 90, 31, 41, 53};
                int seed = 246;
                // Decodes the bytes in place before building the string
                for (int index = 0; index < 16; index++) {
                    byte current = bytes[index];
                    seed = seed * 71 % 37;
                    bytes[index] = (byte) ((current + seed) % 256);
                }
                result = new String(bytes, Charsets.UTF_8);
                break;
            case 3:
                SingularClientSession.Companion.getClass();
                result = new ModelSerializer(1);
                break;
            case 4:
                // Matches runs of one or more whitespace characters, and a new Pattern is compiled
                // on each invoke.
                result = Pattern.compile("\\s+");
                break;
            case 5:
                TakeoutRequestError[] values = TakeoutRequestError.values();
                // Plain enum serializer, so each constant is encoded by its own name.
                result = new EnumSerializer<>("dralalio.launcher.backend.takeout.model.TakeoutRequestError", values);
                break;
            case 6:
                TakeoutRequestErrorResponse.Companion.getClass();
                result = TakeoutRequestError.Companion.serializer();
                break;
            case 7:
                // Only a side effect: each invoke logs the event again and returns Unit.
                AnalyticsLogger.log(PrefKeys.Companion, "terms_migration_clicked_links");
                result = Unit.INSTANCE;
                break;
            case 8:
                ThemeDefinition.Companion.getClass();
                result = ThemeDefinitionPayload.SerializerCompanion.serializer();
                break;
            case 9:
                ThemeSettings.Companion.getClass();
                HideFavoritesLabelsOverride[] values2 = HideFavoritesLabelsOverride.values();
                result = new EnumSerializer<>("dralalio.launcher.theming.HideFavoritesLabelsOverride", values2);
                break;
            case 10:
                ThemeSettings.Companion.getClass();
                result = EnumsKt.createMarkedEnumSerializer("dralalio.launcher.theming.TextThemeMode", TextThemeMode.values(), new String[]{"light", "dark"}, new Annotation[][]{null, null});
                break;
            case 11:
                ThemeSettings.Companion.getClass();
                result = ThemeSettingsPart.Companion.serializer();
                break;
            case 12:
                SerialDescriptor[] typeParams = new SerialDescriptor[0];
                // Descriptor with a single element, nanoseconds, described as a Long; the false
                // argument marks it as not optional.
                result = SerialDescriptorsKt.buildClassSerialDescriptor("kotlinx.datetime.TimeBased", typeParams, buildSerialDescriptor -> {
                    buildSerialDescriptor.element("nanoseconds", kotlinx.serialization.internal.LongSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
                    return Unit.INSTANCE;
                });
                break;
            case 13:
                NotificationListener.Companion.getClass();
                NotificationListener instance = NotificationListenerHolder.get();
                // True only when the holder has an instance and that instance's session is
                // non-null; no instance counts as disconnected.
                boolean connected = (instance != null ? instance.session : null) != null;
                result = Boolean.valueOf(connected);
                break;
            case 14:
                result = Boolean.TRUE;
                break;
            case 15:
                UsageReport.Companion.getClass();
                result = new ModelSerializer(1);
                break;
            case 16:
                UsageReport.Companion.getClass();
                // Cases 16 to 20 each return a list serializer over one UsageReport entry type.
                result = BuiltinSerializersKt.ListSerializer(UsageReport.FeedEntry.$serializer.INSTANCE);
                break;
            case 17:
                UsageReport.Companion.getClass();
                result = BuiltinSerializersKt.ListSerializer(UsageReport.Launch.$serializer.INSTANCE);
                break;
            case 18:
                UsageReport.Companion.getClass();
                result = BuiltinSerializersKt.ListSerializer(UsageReport.Notification.$serializer.INSTANCE);
                break;
            case 19:
                UsageReport.Companion.getClass();
                result = BuiltinSerializersKt.ListSerializer(UsageReport.Activity.$serializer.INSTANCE);
                break;
            case 20:
                UsageReport.Companion.getClass();
                result = BuiltinSerializersKt.ListSerializer(UsageReport.SurveyResponse.$serializer.INSTANCE);
                break;
            case 21:
                UtcOffsetFormatBuilder info = new UtcOffsetFormatBuilder(new AppendableFormatStructure(1));
                AttrResolver.append(info, new Function1[]{new FormatStep(7)}, new FormatStep(8));
                result = new UtcOffsetFormat(info.build());
                break;
            case 22:
                UtcOffsetFormatBuilder builder = new UtcOffsetFormatBuilder(new AppendableFormatStructure(1));
                AttrResolver.append(builder, new Function1[]{new FormatStep(1)}, new FormatStep(2));
                // Same builder shape as case 21 but with different format steps, and each call
                // builds a new UtcOffsetFormat.
                result = new UtcOffsetFormat(builder.build());
                break;
            case 23:
                AppendableFormatStructure builder2 = new AppendableFormatStructure(1);
                // Signed whole hours followed directly by the minute of the hour, with no
                // separator between them.
                builder2.add(new SignedFormatStructure(new StepWrapper(new UtcOffsetWholeHoursDirective())));
                builder2.add(new StepWrapper(new UtcOffsetMinuteOfHourDirective()));
                result = new UtcOffsetFormat(new ConcatenatedFormatStructure(builder2.formats));
                break;
            case 24:
                DateTimeFormatterBuilder dateTimeFormatterBuilder = new DateTimeFormatterBuilder();
                // Case-insensitive parsing lets a lower-case z be read as the zero offset;
                // appendOffsetId takes forms such as +01:00 and Z.
                dateTimeFormatterBuilder.parseCaseInsensitive();
                dateTimeFormatterBuilder.appendOffsetId();
                result = dateTimeFormatterBuilder.toFormatter();
                break;
            case 25:
                DateTimeFormatterBuilder dateTimeFormatterBuilder2 = new DateTimeFormatterBuilder();
                dateTimeFormatterBuilder2.parseCaseInsensitive();
                // Hours always, minutes and seconds only when non-zero, no colons, and a zero
                // offset written as Z: +05:30 prints as +0530 and +02:00 as +02.
                dateTimeFormatterBuilder2.appendOffset("+HHmmss", "Z");
                result = dateTimeFormatterBuilder2.toFormatter();
                break;
            case 26:
                DateTimeFormatterBuilder dateTimeFormatterBuilder3 = new DateTimeFormatterBuilder();
                dateTimeFormatterBuilder3.parseCaseInsensitive();
                // Hours and minutes always, no colon, and zero written as +0000: +05:30 prints as
                // +0530.
                dateTimeFormatterBuilder3.appendOffset("+HHMM", "+0000");
                result = dateTimeFormatterBuilder3.toFormatter();
                break;
            case 27:
                FileSystem fileSystem = FileSystem.SYSTEM;
                // The cache directory sits under the system temp directory, and the size below is
                // computed for the volume that holds it.
                Path safePath = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                // 10 MB fallback, which stays in effect if any step of the probe below throws.
                long maxSize = 10485760L;
                try {
                    File file = safePath.toFile();
                    // Created first so StatFs gets a path that exists; mkdir just returns false
                    // when the directory is already there.
                    file.mkdir();
                    String path = file.getAbsolutePath();
                    StatFs statFs = new StatFs(path);
                    // Example: 4096-byte blocks times 1,000,000 blocks is 4,096,000,000 bytes, and
                    // 2% of that is 81,920,000, inside the range; a 100 MB volume gives 2 MB,
                    // which is raised to 10,485,760.
                    long blockCount = statFs.getBlockCountLong();
                    // 2% of the volume, kept between 10 MB and 250 MB
                    maxSize = RangesKt.coerceIn((long) (0.02 * (statFs.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
                } catch (Exception unused) {
                }
                result = new DiskCache.Builder().directory(safePath).fileSystem(fileSystem).maxSizeBytes(maxSize).build();
                break;
            case 28:
                Pattern pattern = Patterns.WEB_URL;
                // Wraps Android's web URL pattern as a Kotlin Regex.
                result = new Regex(pattern);
                break;
            default:
                VerifyEmailRequest.Companion.getClass();
                result = BuiltinSerializersKt.ListSerializer(new ModelSerializer(3));
                break;
        }
        return result;
    }
}
