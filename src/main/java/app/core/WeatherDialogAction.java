/*
 * Builds the content of two weather dialogs, the mode fixed at construction choosing which. Mode 0
 * fills a settings screen: a title, a hint message with an inline icon, a help link and an italic
 * provider credit, then an on/off toggle and a content layout. Both of these start from the same
 * enabled state read from the owner's settings. Any other mode fills a location dialog with an
 * automatic option and a fixed option, preselecting one only when a location is stored. Both
 * branches return UnitResult.INSTANCE.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import dralalio.launcher.R;

public final class WeatherDialogAction implements Action {
    public final int mode;
    public final ToggleOwner owner;

    public WeatherDialogAction(ToggleOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object param) {
        final int mode = this.mode;
        UnitResult unit = UnitResult.INSTANCE;
        final ToggleOwner owner = this.owner;
        switch(mode) {
            case 0: {
                DiagnosticScreen builder = (DiagnosticScreen) param;
                final Context context = builder.context;
                builder.setTitle(context.getText(R.string.pref_weather));
                builder.cancelable = true;
                builder.expanded = true;
                SpannableStringBuilder hint = new SpannableStringBuilder();
                hint.append(context.getString(R.string.weather_forecast_hint));
                hint.append(' ');
                Drawable open = context.getDrawable(R.drawable.ic_unthemed_launch);
                InlineIconSpan arrowSpan = new InlineIconSpan(open, 1.2f, true);
                // start is the index of the "?" placeholder appended next; the icon span covers
                // that single character.
                final int start = hint.length();
                CharSequence helpText = context.getText(R.string.button_learn_more);
                hint.append("?").append('\u202f').append(helpText);
                // Skips the "?" and the narrow no-break space: if the hint is 40 characters long
                // before the append, "?" sits at 40, the space at 41, and the link runs from 42 to
                // 42 plus the help text's length.
                int linkStart = start + 2;
                final byte actionKind = 8;
                UrlAction spaceAction = new UrlAction(actionKind, context, "https://help.app.example/article/105-weather-widget");
                LinkSpan linkSpan = new LinkSpan(spaceAction);
                // The spans end exclusive, so text appended later does not join the link or the
                // icon.
                hint.setSpan(linkSpan, linkStart, linkStart + helpText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                hint.setSpan(arrowSpan, start, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ResultUtils.appendNewline(hint);
                String providerName = context.getString(R.string.powered_by_company, new Object[]{context.getString(R.string.open_weather)});
                // 2 equals Typeface.ITALIC, so the provider credit is drawn in italics.
                int italic = 2;
                StyleSpan spaceDescSpan = new StyleSpan(italic);
                // The style span is applied only to the appended credit text, with flags 0.
                hint.append((CharSequence) providerName, spaceDescSpan, 0);
                DialogBuilders.setMessage(builder, hint, 4);
                PreferenceHolder state = (PreferenceHolder) owner.settings;
                // Read once so that the toggle and the content binder start from the same value.
                final boolean isChecked = state.isEnabled();
                DialogBuilders.showToggleConfirmation(builder, owner.enabledState, owner.scope, isChecked, 
                    new OwnerSuspendAction(owner, null, 1), 
                    new OwnerSuspendCallback(owner, null, 6)
                , 8);
                builder.setContent(R.layout.weather_dialog_content, new WeatherContentBinder(isChecked, owner, 2));
                return unit;
            }
            default: {
                DialogBuilder builder = (DialogBuilder) param;
                final Context context = builder.context;
                builder.setTitle(context.getText(R.string.dialog_weather_location_title), null);
                builder.tag = "WEATHER_LOCATION";
                DialogBuilders.addNotice(builder, context.getText(R.string.weather_location_notice), false, 14);
                CharSequence dynamicTitle = context.getText(R.string.weather_location_automatic);
                CharSequence dynamicSummary = context.getText(R.string.weather_location_automatic_summary);
                // Kept in a local so the preselection below can reuse the same constant.
                WeatherLocationMode dynamic = WeatherLocationMode.DYNAMIC;
                DialogBuilders.addRadioOption(builder, dynamic, dynamicTitle, dynamicSummary, null, null, null, false, false, null, null, 1016);
                CharSequence fixedTitle = context.getText(R.string.weather_location_fixed);
                final WeatherLocationMode fixed = WeatherLocationMode.FIXED;
                DialogBuilders.addRadioOption(builder, fixed, fixedTitle, null, null, null, null, false, false, null, null, 1020);
                PreferenceHolder state = (PreferenceHolder) owner.settings;
                SharedPreferences prefs = state.prefs;
                // With no stored location neither option is preselected; otherwise the dynamic
                // flag, false when absent, picks automatic or fixed.
                if(state.getLocation() != null) {
                    WeatherLocationMode selected = prefs.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false) ? dynamic : fixed;
                    builder.setSelected(selected);
                }
                return unit;
            }
        }
    }
}
