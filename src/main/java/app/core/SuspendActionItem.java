/*
 * List action whose intent comes from a suspend source. performAction calls that source and, if an
 * Intent comes back at once, starts a copy of it in a new task.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The open action item that LinkActionItem extends under the name ActionItem, which the final list
 * item holds: a titled action with an icon whose suspend intent source opens what it stands for.
 * The constructor takes Kotlin's default-argument mask last; the arguments no member reads are
 * accepted as the caller passes them.
 */
public class SuspendActionItem {
    public final ActionScope scope;
    public final int id;
    public final String title;
    public final int iconRes;
    public final kotlin.jvm.functions.Function2 intentSource;

    public SuspendActionItem(ActionScope scope, int id, String title, int iconRes, kotlin.jvm.functions.Function2 intentSource, Object subtitle, int flags, boolean selected, Object extra, int mask) {
        this.scope = scope;
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
        this.intentSource = intentSource;
    }

    /**
     * Every instance allows suspension; the result does not depend on any field.
     */
    public boolean isSuspendAllowed() {
        return true;
    }

    /** Starts the intent the source gives for the context; no intent, nothing starts. */
    public Object performAction(Context context, boolean flag, Continuation2 continuation) {
        Object intent = intentSource.invoke(context, continuation);
        // When the source suspends, the marker is passed back up so the caller suspends too, and
        // nothing is started on this call.
        if (intent == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return intent;
        }
        if (intent instanceof Intent) {
            // Copying leaves the source's Intent unchanged; FLAG_ACTIVITY_NEW_TASK is needed
            // because the context may not be an Activity.
            context.startActivity(new Intent((Intent) intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return Unit.INSTANCE;
    }
}
