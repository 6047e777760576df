/*
 * Adds a coroutine scope to a DialogHolder. The context, root, custom view and dialog go unchanged
 * to the parent constructor, and the scope is kept in a final field.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlinx.coroutines.CoroutineScope;

/** A shown form dialog and the scope its confirm work runs in. */
public class EmailFormState extends DialogHolder {
    public final CoroutineScope scope;

    public EmailFormState(Context context, ViewGroup root, View customView, Dialog dialog, CoroutineScope scope) {
        super(context, root, customView, dialog);
        this.scope = scope;
    }
}
