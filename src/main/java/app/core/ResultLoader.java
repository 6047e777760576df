/*
 * load invokes the request's loader and returns whatever it gives.
 */
package app.core;

/** Runs a load request and hands back what it loaded. */
public final class ResultLoader {
    private ResultLoader() {
    }

    public static Object load(LoadRequest request) {
        return request.loader.invoke();
    }
}
