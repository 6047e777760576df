/*
 * Builds request URLs and headers for one fixed HTTPS API and holds one shared client, created
 * once when the class loads. Callers pass a callback to buildRequest, which configures a fresh
 * builder through helpers such as applyBaseUrl or applyAccountUrl before building it.
 */
package app.core;

public abstract class ApiRequestsKt {
    public static final ApiClient client;

    static {
        client = new ApiClient(new ExecutorConfig(1));
    }

    public static final HttpUrl buildRequest(BuilderCallback fn) {
        // Each call starts from a new builder, so no settings carry over from an earlier request.
        PurchaseOptionsBuilder builder = new PurchaseOptionsBuilder();
        fn.apply(builder);
        return builder.build();
    }

    public static final void applyBaseUrl(PurchaseOptionsBuilder builder, boolean versioned) {
        builder.scheme("https");
        builder.host("api.service.example");
        if (versioned) {
            // With versioned false, paths start right at the host with no version segment.
            builder.pathSegment("v2");
        }
    }

    public static final void applyAccountUrl(PurchaseOptionsBuilder builder) {
        // The order matters: the version segment must be added before the account segment.
        applyBaseUrl(builder, true);
        builder.pathSegment("account");
    }

    public static final void addDeviceHeaders(RequestBuilder builder, DeviceInfo deviceInfo) {
        builder.header("X-Device-ID", deviceInfo.deviceId);
        // Only session-typed device info adds the second header; plain device info sends just the
        // device id.
        if (deviceInfo instanceof SessionDeviceInfo) {
            builder.header("X-Session", ((SessionDeviceInfo) deviceInfo).sessionId);
        }
    }

    public static final void postEmptyBody(RequestBuilder builder) {
        byte[] byteArray = new byte[0];
        long length = 0;
        RangeChecks.checkRange(length, length, length);
        builder.method("POST", new RequestBody(null, 0, byteArray));
    }
}
