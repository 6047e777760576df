/*
 * Collects a dialog's settings in public mutable fields that a caller's block writes; show() then
 * builds the view tree once from whatever is set and returns a DialogHolder. Many setters are
 * aliases for one field, so the last call wins: every dismiss-style setter writes dismissAction,
 * and every loading method sets the same flag. show() stacks message, description, help link, Pro
 * offer, custom layout and progress bar top to bottom and maps buttons onto the three AlertDialog
 * slots. Only after the dialog is showing does it bind click handlers and run the layout binder
 * and the loader through run().
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

/**
 * A message dialog: a block fills it (title, message, content layout, buttons) and show() puts it
 * on screen as an AppCompat dialog.
 */
public class DiagnosticScreen {
    public final Context context;
    /** Label of the confirm button; set once by DialogBuilders.configureDialog. */
    public CharSequence title;
    public CharSequence description;
    public boolean isChecked;
    public boolean showCancel;
    /**
     * Action of the confirm button that show() builds from title; if title is null that button is
     * never made and this action never runs.
     */
    public Object onConfirm;
    public boolean dismissOnTouchOutside;
    public CharSequence message;
    public boolean messageCancelable = true;
    public boolean messageScrollable = true;
    public boolean hasTextInput;
    public boolean requiresPro;
    /**
     * show() makes the dialog cancelable when this or dismissible is true, so clearing this alone
     * does not block back-press cancel if dismissible is set.
     */
    public boolean cancelable = true;
    public boolean expanded;
    /**
     * Overrides both cancelable and dismissOnTouchOutside, turning each on in show().
     */
    public boolean dismissible;
    public boolean checked;
    public boolean busy;
    public String name;
    public String screenTag;
    public String action;
    public Object tag;
    public CharSequence heading;
    public String helpUrl;
    public CharSequence helpText;
    public int layoutRes;
    public Object layoutBinder;
    public Object header;
    public boolean headerDivider;
    public Object footer;
    public Object dismissAction;
    public Object loader;
    public boolean loading;
    /**
     * Extra buttons in insertion order; show() assigns them to the positive, negative and neutral
     * slots by the rule traced at its loop.
     */
    public final ArrayList<ButtonSpec> buttons = new ArrayList<>();
    public ProState proNotice;
    public boolean proNoticeUpgrade;
    public boolean toggleDisable;
    public Object toggleNext;
    public Object toggleAction;

    public DiagnosticScreen(Context context) {
        this.context = context;
    }

    /**
     * An immutable button description; action goes through run(), so it can be any Kotlin function
     * of zero to three arguments, or null for a button that only closes.
     */
    public static final class ButtonSpec {
        public final CharSequence text;
        public final boolean negative;
        public final Object action;

        public ButtonSpec(CharSequence text, boolean negative, Object action) {
            this.text = text;
            this.negative = negative;
            this.action = action;
        }
    }

    /**
     * Writes heading, which becomes the AlertDialog title; the field named title is the confirm
     * label, not this.
     */
    public void setTitle(CharSequence heading) {
        this.heading = heading;
    }

    /** A text under the message that opens the help page when clicked; configureDialog leaves it alone. */
    public void setDescription(CharSequence description, String helpUrl) {
        this.helpText = description;
        this.helpUrl = helpUrl;
    }

    /** The binder is given the inflated content view when the dialog is shown. */
    public void setLayout(int layoutRes, Object binder) {
        this.layoutRes = layoutRes;
        this.layoutBinder = binder;
    }

    public void setContent(int layoutRes, Object binder) {
        setLayout(layoutRes, binder);
    }

    /**
     * With show false the header is cleared to null even if content is given; the divider flag is
     * stored either way.
     */
    public void setHeader(boolean show, boolean showDivider, Object content) {
        header = show ? content : null;
        headerDivider = showDivider;
    }

    public void setFooter(Object content) {
        footer = content;
    }

    /** negative buttons dismiss or decline; the other kind confirms. */
    public void addButton2(CharSequence text, boolean negative, Object action) {
        buttons.add(new ButtonSpec(text, negative, action));
    }

    /** Notes that the dialog tells of Pro, with or without an upgrade offer. */
    public void addProNotice(ProState proState, boolean showUpgrade) {
        proNotice = proState;
        proNoticeUpgrade = showUpgrade;
    }

    /** The toggle a Pro-gated dialog applies: which way, its action and what runs after it. */
    public void applyToggle(boolean disable, Object next, Object action) {
        toggleDisable = disable;
        toggleNext = next;
        toggleAction = action;
    }

    /**
     * show() runs this from the dialog's dismiss listener with the holder and no view, so it fires
     * on every close: a button, back press, outside touch or a dismiss from code.
     */
    public void setDismissAction(Object action) {
        dismissAction = action;
    }

    /**
     * Alias of setDismissAction, as are setListener, setOnDismiss, setExtra and setPreview;
     * calling several of them keeps only the last action.
     */
    public void setCallback(Object action) {
        setDismissAction(action);
    }

    public void setListener(Object action) {
        setDismissAction(action);
    }

    public void setOnDismiss(Object action) {
        setDismissAction(action);
    }

    public void setExtra(Object action) {
        setDismissAction(action);
    }

    public void setPreview(Object action) {
        setDismissAction(action);
    }

    /**
     * show() runs the loader only when loading is set, so without showLoading or one of its
     * aliases it never starts.
     */
    public void setLoader(Object loader) {
        this.loader = loader;
    }

    public void setRequest(Object loader) {
        setLoader(loader);
    }

    /** Shows a progress indicator; a loader set before is started when the dialog shows. */
    public void showLoading() {
        loading = true;
    }

    /**
     * Alias of showLoading, like loadData and startRequest; none of them runs anything at once,
     * they only mark the loader to start in show().
     */
    public void refresh() {
        showLoading();
    }

    public void loadData() {
        showLoading();
    }

    public void startRequest() {
        showLoading();
    }

    public DialogHolder show() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 24 dp in pixels: at density 2.75 that is round(66.0) = 66 px on the sides, 33 px on top
        // and none below.
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding / 2, padding, 0);
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            root.addView(messageView);
        }
        if (description != null) {
            TextView descriptionView = new TextView(context);
            descriptionView.setText(description);
            root.addView(descriptionView);
        }
        if (helpText != null) {
            TextView helpView = new TextView(context);
            helpView.setText(helpText);
            // helpUrl is parsed only when the text is clicked; NEW_TASK lets the activity start
            // from a non-activity context.
            helpView.setOnClickListener(v -> context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            root.addView(helpView);
        }
        if (proNotice instanceof ProStateManager) {
            // A Pro feature without Pro: the Pro offer, whose row opens the purchase screen.
            NiagaraProduct product = ((ProStateManager) proNotice).getProduct(2, true);
            TextView offer = new TextView(context);
            android.text.SpannableStringBuilder text = new android.text.SpannableStringBuilder(product.title);
            // The bold span covers only the title, because it is applied before the newline and
            // summary are appended.
            text.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, text.length(), 0);
            offer.setText(text.append('\n').append(product.summary));
            offer.setPadding(0, padding / 2, 0, padding / 2);
            offer.setOnClickListener(v -> new SurveyFeedbackBuilder(8, product).apply(null, v));
            root.addView(offer);
        }
        View customView = null;
        if (layoutRes != 0) {
            // Inflated with root as parent for its layout params but attached by the next line, so
            // the binder later receives this exact view.
            customView = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(customView);
        }
        if (loading) {
            root.addView(new ProgressBar(context));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(heading).setView(root);
        // The title field becomes a confirm button with onConfirm as its action and takes the
        // positive slot ahead of any added button.
        ButtonSpec positive = title != null ? new ButtonSpec(title, false, onConfirm) : null;
        ButtonSpec negative = null;
        ButtonSpec neutral = null;
        // Traced: added buttons [A non-negative, B non-negative, C negative, D negative] give
        // positive A, negative B and neutral C, then D, since every later button overwrites the
        // neutral slot.
        for (ButtonSpec button : buttons) {
            if (!button.negative && positive == null) {
                positive = button;
            } else if (negative == null) {
                negative = button;
            } else {
                neutral = button;
            }
        }
        // The default cancel button appears only when no button took the negative slot; its null
        // action means it just closes.
        if (showCancel && negative == null) {
            negative = new ButtonSpec(context.getText(dralalio.launcher.R.string.button_cancel), true, null);
        }
        // Listeners are set after show(), so a confirm with text input can keep the dialog open.
        if (positive != null) builder.setPositiveButton(positive.text, null);
        if (negative != null) builder.setNegativeButton(negative.text, null);
        if (neutral != null) builder.setNeutralButton(neutral.text, null);
        AlertDialog dialog = builder.create();
        // dismissible turns on both back-press cancel and outside-touch cancel, whatever the other
        // two flags say.
        dialog.setCancelable(cancelable || dismissible);
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside || dismissible);
        DialogHolder holder = new DialogHolder(context, root, customView, dialog);
        // Set before show() and runs dismissAction with the holder and no view on any close.
        dialog.setOnDismissListener(d -> run(dismissAction, holder, null));
        dialog.show();
        // With text input the confirm click runs its action but leaves the dialog open; the action
        // has to close it itself, for example through DialogHolder.onConfirm.
        bind(dialog.getButton(Dialog.BUTTON_POSITIVE), positive, holder, !hasTextInput);
        bind(dialog.getButton(Dialog.BUTTON_NEGATIVE), negative, holder, true);
        bind(dialog.getButton(Dialog.BUTTON_NEUTRAL), neutral, holder, true);
        // Runs after show(), so the binder receives an attached view and a created dialog through
        // the holder.
        if (customView != null) run(layoutBinder, holder, customView);
        // The loader receives the holder and no view.
        if (loading) run(loader, holder, null);
        return holder;
    }

    /**
     * A null spec leaves the slot unbound. The listener runs the action first and only then
     * dismisses, so an action that throws leaves the dialog open.
     */
    private static void bind(Button view, ButtonSpec spec, DialogHolder holder, boolean dismiss) {
        if (spec == null) return;
        view.setOnClickListener(v -> {
            run(spec.action, holder, v);
            if (dismiss) holder.dialog.dismiss();
        });
    }

    /**
     * Runs a dialog callback: Kotlin functions and suspend lambdas of one to three arguments get
     * the shown dialog and the view concerned; a suspend lambda resumes on the main thread.
     */
    static void run(Object action, Object receiver, View view) {
        // A new continuation per call for suspend lambdas: its context is the main dispatcher, a
        // failed result is rethrown by throwOnFailure, and a successful one is dropped.
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getMain();
            }

            @Override
            public void resumeWith(Object result) {
                ResultKt.throwOnFailure(result);
            }
        };
        // Checked from the widest arity down. Arity 2 receives the receiver and the continuation
        // but not the view, and a null or non-function action matches no test, so nothing runs.
        if (action instanceof Function3) {
            ((Function3) action).invoke(receiver, view, completion);
        } else if (action instanceof Function2) {
            ((Function2) action).invoke(receiver, completion);
        } else if (action instanceof Function1) {
            ((Function1) action).invoke(receiver);
        } else if (action instanceof Function0) {
            ((Function0) action).invoke();
        }
    }
}
