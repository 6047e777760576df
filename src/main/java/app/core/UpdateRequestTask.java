/*
 * A Runnable built in one of two shapes. A direct request carries the manager, the package name
 * and two task sources; a wrapper carries a connector and an inner UpdateRequestTask. Both public
 * constructors go through the private one, which leaves null the fields of the other shape.
 * trySetException leaves an already completed target as it was, so a repeated run keeps the first
 * outcome.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallException;

/** An update info request posted to the service connector's handler. */
public final class UpdateRequestTask implements Runnable {
    public final AppUpdateService manager;
    public final AppUpdateService.Connector connector;
    public final TaskCompletionSource<Object> source;
    public final TaskCompletionSource<Object> target;
    public final String packageName;
    public final UpdateRequestTask request;

    public UpdateRequestTask(AppUpdateService manager, TaskCompletionSource<Object> source, String packageName, TaskCompletionSource<Object> target) {
        // Mind the argument order: source comes before packageName, and target comes last.
        this(manager, null, source, target, packageName, null);
    }

    public UpdateRequestTask(AppUpdateService.Connector connector, TaskCompletionSource<Object> source, TaskCompletionSource<Object> target, UpdateRequestTask request) {
        // The wrapper shape: manager and packageName stay null, and only request is used by run.
        this(null, connector, source, target, null, request);
    }

    private UpdateRequestTask(AppUpdateService manager, AppUpdateService.Connector connector, TaskCompletionSource<Object> source, TaskCompletionSource<Object> target, String packageName, UpdateRequestTask request) {
        this.manager = manager;
        this.connector = connector;
        this.source = source;
        this.target = target;
        this.packageName = packageName;
        this.request = request;
    }

    @Override
    public void run() {
        // A wrapper only runs the inner task, which completes its own target; the wrapper's source
        // and target are never completed here.
        if (request != null) {
            request.run();
            return;
        }
        // No Play Store update service is bound in this build, so the request fails as it does
        // without a connector (-9, API not available).
        target.trySetException(new InstallException(-9));
    }
}
