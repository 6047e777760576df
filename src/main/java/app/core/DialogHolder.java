/*
 * Wraps one shown dialog with the context, root view and custom content view that built it; every
 * dialog callback receives it as its receiver. Both dismiss methods close the same dialog.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog on screen: its window, its root and content views and the activity it belongs to.
 */
public class DialogHolder implements SurveyCheckRunnableScope, SettingsRow {
    /** Null when the dialog was shown from a context that is not an ActivityRef. */
    public final ActivityRef activity;
    /**
     * Always the same value as activity, kept under a second name.
     */
    public final ActivityRef activityRef;
    public final Context context;
    public final ViewGroup root;
    /**
     * Null when no content layout was set.
     */
    public final View customView;
    public final Dialog dialog;

    public DialogHolder(Context context, ViewGroup root, View customView, Dialog dialog) {
        // A plain Context leaves both activity fields null, so callers that need the activity must
        // check for null.
        this.activity = context instanceof ActivityRef ? (ActivityRef) context : null;
        this.activityRef = activity;
        this.context = context;
        this.root = root;
        this.customView = customView;
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Closes the dialog once its confirm callback accepted the input. */
    public void onConfirm() {
        dialog.dismiss();
    }
}
