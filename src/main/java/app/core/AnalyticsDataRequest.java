/*
 * Holds the function that sends the request; AnalyticsRequestCoroutine calls it with the dialog as
 * its only argument.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Asks the backend for the analytics data it holds on this install; given the shown dialog. */
public final class AnalyticsDataRequest {
    public final Function1 request;

    public AnalyticsDataRequest(Function1 request) {
        this.request = request;
    }
}
