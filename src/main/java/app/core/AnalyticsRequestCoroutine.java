/*
 * invoke hands only the dialog to the request's function and returns what it returns, whatever the
 * mode.
 */
package app.core;

/** Mode 5: the loader of the request-data dialog, run when the dialog shows. */
public final class AnalyticsRequestCoroutine implements TripleFunction {
    public final AnalyticsDataRequest request;
    public final int mode;

    public AnalyticsRequestCoroutine(AnalyticsDataRequest request, Object completion, int mode) {
        this.request = request;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return request.request.invoke(dialog);
    }
}
