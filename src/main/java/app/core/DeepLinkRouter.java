/*
 * Turns deep-link inputs into Deferred results for a navigation host. resolveUri, resolveUriEvent
 * and resolveDefault each start a coroutine in a scope built on the shared dispatcher pool and
 * wrap the started task as a Deferred. The coroutine gets this router, so the work can reach the
 * stored source.
 */
package app.core;

import android.net.Uri;
import android.view.InputEvent;

import kotlinx.coroutines.Deferred;

public final class DeepLinkRouter {

    public final NavigationHost source;

    public DeepLinkRouter(NavigationHost source) {
        this.source = source;
    }

    public Deferred resolveRequest(RouteRequest request) {
        throw null;
    }

    public Deferred resolveUri(Uri uri) {
        // Returns at once, and the URI is resolved inside the started coroutine.
        return FutureAdapters.toDeferred(TaskLaunchers.start(3, null,
                TaskScopes.create(DispatcherPool.shared),
                new ResolveUriCoroutine(this, uri, null, 5)));
    }

    public Deferred resolveRegistration(RegistrationRequest request) {
        throw null;
    }

    public Deferred resolveUriEvent(Uri uri, InputEvent inputEvent) {
        // The input event is passed with the URI into the coroutine, along with this router.
        Deferred deferred = FutureAdapters.toDeferred(TaskLaunchers.start(3, null,
                TaskScopes.create(DispatcherPool.shared),
                new HandleEventCoroutine(this, uri, inputEvent, null, 0)));

        return deferred;
    }

    public Deferred resolveSource(SourceRequest request) {
        throw null;
    }

    public Deferred resolveDefault() {
        return FutureAdapters.toDeferred(TaskLaunchers.start(3, null,
                TaskScopes.create(DispatcherPool.shared),
                new DefaultCoroutine(this, null, 16)));
    }

    public Deferred resolveTarget(TargetRequest request) {
        throw null;
    }
}
