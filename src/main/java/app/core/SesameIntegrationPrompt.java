/*
 * Fills a diagnostic dialog that explains the Sesame integration and offers to switch it on or
 * off. When invoked with the dialog, it sets the title, dismissibility and a large image, then
 * picks the message and buttons from three flags captured at construction and from the menu's
 * Sesame availability. The weak launcher reference is only passed on to the toggle actions.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import dralalio.launcher.R;

import java.lang.ref.WeakReference;

public final class SesameIntegrationPrompt implements UnaryFunction {
    public final WeakReference launcher;
    public final boolean hasAccessibilityService;
    public final boolean sesameIntegrationEnabled;
    public final boolean sesameSearchGestureEnabled;
    public final DesktopContextMenu menu;

    public SesameIntegrationPrompt(DesktopContextMenu desktopContextMenu, boolean hasAccessibilityService, boolean sesameIntegrationEnabled, boolean sesameSearchGestureEnabled, WeakReference launcher) {
        this.menu = desktopContextMenu;
        this.hasAccessibilityService = hasAccessibilityService;
        this.sesameIntegrationEnabled = sesameIntegrationEnabled;
        this.sesameSearchGestureEnabled = sesameSearchGestureEnabled;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke(Object o) {
        DiagnosticScreen diagnosticScreen = (DiagnosticScreen) o;
        Context context = diagnosticScreen.context;

        diagnosticScreen.setTitle(context.getText(R.string.pref_sesame_integration));
        diagnosticScreen.dismissible = true;
        diagnosticScreen.setContent(R.layout.dialog_content_large_image, new LargeImageSetup(R.drawable.sesame_x_niagara, 1));
        // When Sesame is unavailable, the rich message is skipped and the else branch shows only a
        // formatted explanation with a learn-more button.
        if (this.menu.sesame.available) {
            CharSequence charSequence = context.getText(R.string.sesame_integration_explanation);
            SpannableStringBuilder message = new SpannableStringBuilder();
            message.append(charSequence);
            message.append('\n');
            Drawable icon = context.getDrawable(R.drawable.ic_unthemed_launch);
            InlineIconSpan imageSpan = new InlineIconSpan(icon, 1.2f, true);
            // length is read after the newline, so it is the index where the "?" goes; with a
            // 40-character explanation, length is 41, the icon covers 41 to 42 and the link starts
            // at 43.
            int length = message.length();
            CharSequence learnMoreText = context.getText(R.string.button_learn_more);
            // the "?" is covered by the icon span, the text after it becomes a link
            message.append("?").append('\u202f').append(learnMoreText);
            // Link starts two past length, skipping the "?" and the narrow no-break space.
            message.setSpan(new LinkSpan(new UrlAction(8, context, "https://help.app.example/article/20-sesame-integration")), length + 2, learnMoreText.length() + length + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            message.setSpan(imageSpan, length, length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The gesture note is appended after both spans are set, so it lands past the link and
            // leaves their offsets intact.
            if (this.hasAccessibilityService && this.sesameSearchGestureEnabled) {
                message.append('\n');
                message.append(context.getText(R.string.sesame_integration_permission));
                message.append(' ');
                message.append(context.getString(R.string.sesame_integration_search_gesture_enabled, context.getString(R.string.pref_search_gesture)));
            }
            DialogBuilders.setMessage(diagnosticScreen, message, 4);
            // With the accessibility service, the positive button either keeps the enabled state
            // with no action or enables through a ToggleAction built with 0; without it, the
            // menu's accessibility request is shown instead.
            if (this.hasAccessibilityService) {
                if (this.sesameIntegrationEnabled) {
                    DialogBuilders.configureDialog(diagnosticScreen, context.getText(R.string.button_keep_enabled), null, false, false, null, 62);
                } else {
                    DialogBuilders.configureDialog(diagnosticScreen, context.getText(R.string.button_enable), null, false, false, new ToggleAction(this.menu, this.launcher, null, 0), 30);
                }
            } else {
                DialogBuilders.showDialog(diagnosticScreen, this.menu.accessibilityRequest, false, 6);
            }
        } else {
            DialogBuilders.configureDialog(diagnosticScreen, Appenders.format(context, R.string.sesame_integration_explanation, diagnosticScreen, 6, R.string.button_learn_more), null, false, false, new DialogButtonConfig(3, 7, null), 30);
        }
        // This second button is added in every case: when enabled it disables through a
        // ToggleAction built with 1, otherwise a SettingsAction carrying the accessibility flag
        // keeps it off.
        if (this.sesameIntegrationEnabled) {
            DialogBuilders.showErrorDialog(diagnosticScreen, context.getText(R.string.button_disable), new ToggleAction(this.menu, this.launcher, null, 1), 2);
        } else {
            DialogBuilders.showErrorDialog(diagnosticScreen, context.getText(R.string.button_keep_disabled), new SettingsAction(this.hasAccessibilityService, this.menu, null, 4), 2);
        }
        // All effects land on the passed screen, so only the shared void result is returned.
        return VoidResult.INSTANCE;
    }
}
