package app.core;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

public final class Appenders {
    private Appenders() {
    }

    public static int compareInts(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    /** The tail of a generated toString: the last value and the closing text. */
    public static String appendTail(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** A state or tile kind as its when-branch number; the callers number their branches as the kinds. */
    public static int mapKind(int kind) {
        return kind;
    }

    /** Sets the screen's title from titleRes and gives the text of messageRes for its message. */
    public static CharSequence formatText(Context context, int titleRes, DiagnosticScreen screen, int messageRes) {
        screen.setTitle(context.getText(titleRes));
        return context.getText(messageRes);
    }

    public static CharSequence addSectionHeader(Context context, int titleRes, DiagnosticScreen screen, int messageRes) {
        return formatText(context, titleRes, screen, messageRes);
    }

    public static CharSequence format(Context context, int titleRes, DiagnosticScreen screen, int messageRes) {
        return formatText(context, titleRes, screen, messageRes);
    }

    public static CharSequence formatMessage(Context context, int titleRes, DiagnosticScreen screen, int messageRes) {
        return formatText(context, titleRes, screen, messageRes);
    }

    public static CharSequence resolveText(Context context, int titleRes, DiagnosticScreen screen, int messageRes) {
        return formatText(context, titleRes, screen, messageRes);
    }

    public static CharSequence titleWithCause(Context context, int titleRes, DiagnosticScreen screen, int messageRes) {
        return formatText(context, titleRes, screen, messageRes);
    }

    /**
     * Sets the screen's message from messageRes, with DialogBuilders.setMessage's flags, and gives
     * the text of labelRes for the confirm button.
     */
    public static CharSequence setMessageAndLabel(Context context, int messageRes, DiagnosticScreen screen, int flags,
            int labelRes) {
        DialogWrapper.setMessage(screen, context.getText(messageRes), flags);
        return context.getText(labelRes);
    }

    public static CharSequence format(Context context, int messageRes, DiagnosticScreen screen, int flags, int labelRes) {
        return setMessageAndLabel(context, messageRes, screen, flags, labelRes);
    }

    public static CharSequence formatMessageWithButton(Context context, int messageRes, DiagnosticScreen screen,
            int flags, int labelRes) {
        return setMessageAndLabel(context, messageRes, screen, flags, labelRes);
    }

    public static CharSequence resolveTextWithArg(Context context, int messageRes, DiagnosticScreen screen, int flags,
            int labelRes) {
        return setMessageAndLabel(context, messageRes, screen, flags, labelRes);
    }

    public static CharSequence buildText(Context context, int messageRes, DiagnosticScreen screen, int flags,
            int labelRes) {
        return setMessageAndLabel(context, messageRes, screen, flags, labelRes);
    }

    /** The EU, EEA, UK and Switzerland: analytics there need the user's consent, and stay off until given. */
    private static final java.util.Set<String> GDPR_REGIONS = new java.util.HashSet<>(java.util.Arrays.asList(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU",
        "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH"));

    public static boolean requiresConsent(String region) {
        return GDPR_REGIONS.contains(region);
    }

    public static boolean isOptOutRegion(String region) {
        return requiresConsent(region);
    }

    /** kotlinx-datetime's chars(text) on a format builder. */
    public static void appendText(ByteSink builder, String text) {
        builder.writeString(text);
    }

    /** kotlinx-datetime's year directive, four digits, on a header date. */
    public static void appendSeparator(HeaderBuilder builder) {
        builder.add(b -> ((DateTimeFormatBuilder.WithDate) b).year(Padding.ZERO));
    }

    /** The click of a settings entry that shows a notice under the entry's title with one button. */
    public static Function1 createNoticeDialog(Context context, int messageRes, PreferenceBuilder entry, int flags,
            int buttonRes) {
        return view -> new AlertDialog.Builder(context).setTitle(entry.title).setMessage(messageRes)
                .setPositiveButton(buttonRes, null).show();
    }
}
