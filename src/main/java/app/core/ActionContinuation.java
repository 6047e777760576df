/*
 * Runs one of twenty-one small click and dialog actions, chosen by label, in a single
 * suspend-block class. A template instance is built with its label and a captured value, and some
 * templates also get a fixed receiver. Each call to invoke makes a fresh copy, binds the call's
 * first or second argument as receiver where the label needs it, and runs invokeSuspend on the
 * copy at once. invokeSuspend then casts receiver and capturedValue to the types its label expects
 * and does the work. The work includes clipboard copies, intent launches, listener callbacks,
 * toggle updates and launching further coroutines.
 */
package app.core;

import kotlin.Unit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.WidgetBackupOwner;
import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.ColorPalette;

import com.google.android.material.textfield.TextInputLayout;

// Suspend block shared by several click and dialog actions; the label picks the action.
public final class ActionContinuation extends ContinuationImpl implements TripleFunction {

    /**
     * Set when the template is built and handed on to each per-call copy; each label casts it to a
     * different type, such as a String for 14 or a BackupRestorer for 5 and 6.
     */
    public Object capturedValue;

    /**
     * For labels 19, 15, 11, 4, 2, 1 and the default, this is fixed on the template and copied
     * over. For the other labels, invoke sets it on the copy from the call's first or second
     * argument.
     */
    public Object receiver;

    /**
     * Picks both how invoke binds its arguments and which branch of invokeSuspend runs; 17 is
     * fixed by the two-argument constructor, and 20 is used for any unmatched label.
     */
    public final int label;

    /**
     * Arity 3 matches the three-argument invoke; receiver stays null until invoke or the caller
     * sets it.
     */
    public ActionContinuation(final Object capturedValue, final Continuation3 completion, int label) {
        super(3, completion);
        this.label = label;
        this.capturedValue = capturedValue;
    }

    /**
     * Used only for label 17; p1 goes straight to the superclass (invoke passes 3), and both
     * fields start null until invoke fills them.
     */
    public ActionContinuation(final int p1, final Continuation3 completion) {
        super(p1, completion);

        label = 17;
    }

    /**
     * For labels whose receiver is known when the template is built rather than taken from the
     * call's arguments.
     */
    public ActionContinuation(final Object receiver, final Object capturedValue, final Continuation3 completion, int label) {
        super(3, completion);
        this.label = label;

        this.receiver = receiver;
        this.capturedValue = capturedValue;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        ActionContinuation continuation;
        switch (label) {
            case 19:
                // p1 and p2 are ignored here; only the template's own receiver and captured value
                // are used.
                new ActionContinuation(receiver, (ToggleValue) capturedValue, (Continuation3) p3, 19)
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                continuation = new ActionContinuation((ListenerRef) capturedValue, (Continuation3) p3, 18);
                // Unlike most labels, this one binds the second argument, p2, as the view passed
                // to the listener.
                continuation.receiver = p2;
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                // The only branch that returns invokeSuspend's result, a PaletteBlock, instead of
                // Unit; p1 becomes the palette and p2 the captured PaletteRef.
                continuation = new ActionContinuation(3, (Continuation3) p3);
                continuation.receiver = p1;
                continuation.capturedValue = p2;
                return continuation.invokeSuspend(Unit.INSTANCE);
            case 16:
                continuation = new ActionContinuation((TripleFunction) capturedValue, (Continuation3) p3, 16);
                continuation.receiver = p1;
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                new ActionContinuation(receiver, (Context) capturedValue, (Continuation3) p3, 15)
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                continuation = new ActionContinuation((String) capturedValue, (Continuation3) p3, 14);
                continuation.receiver = p1;
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                continuation = new ActionContinuation((CoroutineSuspender) capturedValue, (Continuation3) p3, 13);
                continuation.receiver = p1;
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                continuation = new ActionContinuation((ShareRef) capturedValue, (Continuation3) p3, 12);
                continuation.receiver = p1;
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                new ActionContinuation(receiver, (View) capturedValue, (Continuation3) p3, 11)
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                continuation = new ActionContinuation((BadgeHolder) capturedValue, (Continuation3) p3, 10);
                // Binds p2, which invokeSuspend treats as the View passed to the intent launcher.
                continuation.receiver = p2;
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                continuation = new ActionContinuation((ClickListener) capturedValue, (Continuation3) p3, 9);
                continuation.receiver = p2;
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                continuation = new ActionContinuation((SettingsRef) capturedValue, (Continuation3) p3, 8);
                continuation.receiver = p1;
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                continuation = new ActionContinuation((MailHolder) capturedValue, (Continuation3) p3, 7);
                continuation.receiver = p1;
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                continuation = new ActionContinuation((BackupRestorer) capturedValue, (Continuation3) p3, 6);
                continuation.receiver = p1;
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                continuation = new ActionContinuation((BackupRestorer) capturedValue, (Continuation3) p3, 5);
                // Binds p2 as the View that the restorer's preferences listener receives.
                continuation.receiver = p2;
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                new ActionContinuation(receiver, (ClickEvent) capturedValue, (Continuation3) p3, 4)
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                continuation = new ActionContinuation((CharSequence) capturedValue, (Continuation3) p3, 3);
                continuation.receiver = p1;
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                new ActionContinuation(receiver, (OptionItem) capturedValue, (Continuation3) p3, 2)
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                new ActionContinuation(receiver, (PreferenceItem) capturedValue, (Continuation3) p3, 1)
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 0:
                continuation = new ActionContinuation((ArtistInformation) capturedValue, (Continuation3) p3, 0);
                continuation.receiver = p1;
                continuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Any label outside 0 to 19 is rebuilt with label 20, so it lands in
                // invokeSuspend's default branch, which logs a widget backup item.
                new ActionContinuation(receiver, (WidgetBackupItem) capturedValue, (Continuation3) p3, 20)
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DialogHolder dialog;
        OwnerHolder owner;
        View view;
        Context context;
        Action action;
        // Unit is returned by every branch except 17, which returns its own block.
        Object object = Unit.INSTANCE;
        Object data = result;
        switch (label) {
            case 19:
                // Every branch checks the resumed result through ResultUtils before any side
                // effect, so a failed result never triggers the action.
                ResultUtils.throwOnFailure(data);
                ToggleState state = ((ToggleOwner) receiver).state;
                ((MutableToggleState) state).set((ToggleValue) capturedValue, false);
                return object;
            case 18:
                view = (View) receiver;
                ResultUtils.throwOnFailure(data);
                ((ClickListener) ((ListenerRef) capturedValue).listener).onClick(view);
                return object;
            case 17:
                ColorPalette palette = (ColorPalette) receiver;
                PaletteRef paletteRef = (PaletteRef) capturedValue;
                ResultUtils.throwOnFailure(data);
                return new PaletteBlock(palette.colors, palette, paletteRef);
            case 16:
                dialog = (DialogHolder) receiver;
                ResultUtils.throwOnFailure(data);
                View customView = dialog.customView;
                // Fails with an IllegalArgumentException when the dialog has no custom view,
                // before any view lookup.
                if (customView == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The edit text is looked up inside the input layout, not directly in the custom
                // view.
                View inputLayout = (TextInputLayout) customView.findViewById(R.id.edit_text_input_layout);
                EditText editText = (EditText) inputLayout.findViewById(R.id.edit_text);
                // The dialog is confirmed only when the callback returns true; a null return would
                // throw when unboxed.
                if ((Boolean) ((TripleFunction) capturedValue).invoke(dialog, inputLayout, editText)) {
                    dialog.onConfirm();
                }
                return object;
            case 15:
                ResultUtils.throwOnFailure(data);
                Dispatcher dispatcher = (Dispatcher) receiver;
                Context dialogContext = (Context) capturedValue;
                // The block is built with tag 21 from the same dispatcher and context, then handed
                // to the dispatcher to show.
                DialogBlock block = new DialogBlock(21, dispatcher, dialogContext);
                ((DialogDispatcher) dispatcher).show(block);
                return object;
            case 14:
                owner = (OwnerHolder) receiver;
                ResultUtils.throwOnFailure(data);
                context = owner.activity;
                String text = (String) capturedValue;
                ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData
                        .newPlainText(text, text));
                Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, Toast.LENGTH_SHORT)
                        .show();
                return object;
            case 13:
                dialog = (DialogHolder) receiver;
                ResultUtils.throwOnFailure(data);
                CoroutineSuspender suspender = (CoroutineSuspender) capturedValue;
                // Resolution runs in a new coroutine on suspender.uri, so this branch returns Unit
                // without waiting for it.
                ContextSwitcher.launch(suspender.uri, null, 0, new ResolveUriCoroutine(suspender, dialog, null, 25), 3);
                return object;
            case 12:
                owner = (OwnerHolder) receiver;
                ResultUtils.throwOnFailure(data);
                ShareRef shareRef = (ShareRef) capturedValue;
                // Hands the share reference and the owner to a coroutine launched on the
                // reference's url, then returns right away.
                ContextSwitcher.launch(shareRef.url, null, 0, new HandleEventCoroutine(shareRef, owner, null, 10), 3);
                return object;
            case 11:
                ResultUtils.throwOnFailure(data);
                ((ThemeView) receiver).update(true, 262144L);
                ThemesActivity.Companion.open((View) capturedValue, ThemeCategory.PREDEFINED);
                return object;
            case 10:
                view = (View) receiver;
                ResultUtils.throwOnFailure(data);
                BadgeConfig config = (BadgeConfig) ((BadgeHolder) capturedValue).config;
                Intent intent = new Intent("android.settings.NOTIFICATION_SETTINGS");
                // The badging extra is added before launch, and the analytics event is logged
                // after the launch call, tied to this dialog's positive button.
                NotificationSettings.addExtra(intent, "notification_badging");
                IntentLauncher.launch(intent, config.target, view);
                AnalyticsLogger.logEvent(PrefKeys.Companion, "notif_badging_dialog_positive");
                return object;
            case 9:
                view = (View) receiver;
                ResultUtils.throwOnFailure(data);
                ((ClickListener) capturedValue).onClick(view);
                return object;
            case 8:
                owner = (OwnerHolder) receiver;
                ResultUtils.throwOnFailure(data);
                SettingsRef reference = (SettingsRef) capturedValue;
                // As in labels 12 and 13, the real work runs in a launched coroutine that gets the
                // captured reference and the owner.
                ContextSwitcher.launch(reference.url, null, 0, new SettingsBlock(reference, owner, null, 24), 3);
                return object;
            case 7:
                owner = (OwnerHolder) receiver;
                ResultUtils.throwOnFailure(data);
                AnalyticsLogger.logEvent(PrefKeys.Companion, "pref_contact_via_mail");
                MailSender sender = ((MailHolder) capturedValue).sender;
                context = owner.activity;
                // The subject is formatted from a string resource with the literal shown; the body
                // is empty and the last argument null.
                sender.send(context, context.getString(R.string.mail_subject, "1.16.7"), "", null);
                return object;
            case 6:
                owner = (OwnerHolder) receiver;
                ResultUtils.throwOnFailure(data);
                ((ReferenceHolder) owner.holder).value = null;
                BackupRestorer restorer = (BackupRestorer) capturedValue;
                // LaunchBlock gets only the restorer, not the owner, with tag 0.
                ContextSwitcher.launch(restorer.dispatchers, null, 0, new LaunchBlock(restorer, null, 0), 3);
                return object;
            case 5:
                view = (View) receiver;
                ResultUtils.throwOnFailure(data);
                ((ClickListener) ((BackupRestorer) capturedValue).preferences).onClick(view);
                return object;
            case 4:
                ResultUtils.throwOnFailure(data);
                ((SettingsFragment) (EventSink) receiver).eventHandler.handle((ClickEvent) capturedValue);
                return object;
            case 3:
                dialog = (DialogHolder) receiver;
                ResultUtils.throwOnFailure(data);
                // Same clipboard-and-toast flow as label 14, but the context comes from the
                // dialog's activity and the text is a CharSequence.
                context = dialog.activity;
                CharSequence copiedText = (CharSequence) capturedValue;
                ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData
                        .newPlainText(copiedText, copiedText));
                Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, Toast.LENGTH_SHORT)
                        .show();
                return object;
            case 2:
                ResultUtils.throwOnFailure(data);
                action = (Action) receiver;
                // A null action is a no-op that still returns Unit; label 1 follows the same rule
                // for preference items.
                if (action == null) {
                    return object;
                }
                action.accept((OptionItem) capturedValue);
                return object;
            case 1:
                ResultUtils.throwOnFailure(data);
                action = (Action) receiver;
                if (action == null) {
                    return object;
                }
                action.accept((PreferenceItem) capturedValue);
                return object;
            case 0:
                dialog = (DialogHolder) receiver;
                ResultUtils.throwOnFailure(data);
                ActivityRef activity = dialog.activity;
                ArtistInformation info = (ArtistInformation) capturedValue;
                // Uri.parse builds the VIEW target from the artist's url; unlike label 10, no View
                // is passed to the launcher.
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(info.url));

                IntentLauncher.launch(viewIntent, activity, null);
                return object;
            default:
                ResultUtils.throwOnFailure(data);
                ((WidgetBackupOwner) receiver).analytics.log((WidgetBackupItem) capturedValue);
                return object;
        }
    }
}
