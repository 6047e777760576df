/*
 * Bundles a Client with the application Context, an untyped config and a result obtained earlier,
 * so it can be reused.
 */
package app.core;

import android.content.Context;

/** What PackageInfoContinuation asks with: the client, the app, its configuration and the answer it already has. */
public final class PackageQueryHost {
    public final Client client;
    public final Context appContext;
    public final Object config;
    public final Object cachedResult;

    public PackageQueryHost(Client client, Context appContext, Object config, Object cachedResult) {
        this.client = client;
        this.appContext = appContext;
        this.config = config;
        this.cachedResult = cachedResult;
    }

    /** The remote client that answers a request about a package. */
    public interface Client {
        /**
         * Takes a PackageRequest and returns an untyped answer that callers must cast themselves.
         */
        Object request(PackageRequest request);
    }
}
