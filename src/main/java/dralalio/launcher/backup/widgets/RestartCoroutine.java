/*
 * Restarts the launcher when invoked: it takes the context of the view argument and starts the
 * app's own home activity in a cleared new task.
 */
package dralalio.launcher.backup.widgets;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import app.core.TripleFunction;
import kotlin.Unit;

/** Mode 3: restarts the launcher (its home screen in a fresh task). */
public final class RestartCoroutine implements TripleFunction {
    public final int mode;

    public RestartCoroutine(int mode, Object completion) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        Context context = ((View) view).getContext();
        // Limited to this package, the home intent resolves only to this app's home activity and
        // never to another launcher.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(context.getPackageName());
        // NEW_TASK lets a non-activity context start the activity; CLEAR_TASK finishes the task's
        // existing activities first, so the home screen comes up fresh.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        return Unit.INSTANCE;
    }
}
