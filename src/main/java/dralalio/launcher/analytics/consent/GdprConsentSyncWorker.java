/*
 * Runs as a WorkManager coroutine job that sends the user's analytics consent to the backend
 * "analytics-consent" endpoint. It first checks that the input holds an analytics id and two
 * boolean flags, and fails without retry if any is missing or mistyped. It reads the accepted
 * terms version and observer fields from a TermsAcceptanceManager and maps them to codes 1 or 2.
 * It builds an AnalyticsConsent body from these values and executes the request through an
 * ApiClient. On success it returns output carrying the id and the consent flag. If the server call
 * throws, it reports the error and asks for a retry only for certain exception types. Both the
 * client and the manager come from lazy fields resolved through Koin.
 */
package dralalio.launcher.analytics.consent;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;

import app.core.ApiClient;
import app.core.ApiRequestsKt;
import app.core.ConsentApi;
import app.core.ConsentRequest;
import app.core.DataBuilder;
import app.core.DependencyContainer;
import app.core.DispatcherProvider;
import app.core.ErrorReporting;
import app.core.ErrorSink;
import app.core.HtmlFormatter;
import app.core.KoinAware;
import app.core.LazyInitializer;
import app.core.Logger2;
import app.core.PurchaseOptionsBuilder;
import app.core.HttpUrl;
import app.core.StateRef;
import app.core.TermsAcceptanceManager;
import app.core.WorkData;
import app.core.WorkerCompanion;

import dralalio.launcher.backend.analytics.consent.model.AnalyticsConsent;
import dralalio.launcher.util.exception.ClientIsOutdatedException;
import dralalio.launcher.util.exception.HttpException;
import dralalio.launcher.util.exception.ParseServerResponseException;
import dralalio.launcher.util.exception.ServerConnectionException;
import dralalio.launcher.util.exception.ServerUnreachableException;

import kotlin.coroutines.Continuation;
import kotlinx.serialization.KSerializer;

public final class GdprConsentSyncWorker extends CoroutineWorker implements KoinAware {

    public static final WorkerCompanion Companion = new WorkerCompanion();
    /**
     * consentStore resolves to the ApiClient used to build and send the request; consentSettings
     * resolves to the TermsAcceptanceManager read for version codes. Neither is created until
     * doWork first reads it.
     */
    public final Object consentStore = HtmlFormatter.lazy(1, new LazyInitializer(this, 25));
    public final Object consentSettings = HtmlFormatter.lazy(1, new LazyInitializer(this, 26));

    public GdprConsentSyncWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Object doWork(Continuation continuation) {
        ConsentRequest request;
        WorkData data = new WorkData(getInputData());
        // All three keys must exist with these exact types; otherwise the work fails permanently
        // with a "reason" entry instead of retrying.
        if (!data.hasKeyWithValueOfType(String.class, "param_google_analytics_id") || !data.hasKeyWithValueOfType(Boolean.class, "param_is_gdpr_user") || !data.hasKeyWithValueOfType(Boolean.class, "param_consent_given")) {
            DataBuilder dataBuilder = new DataBuilder(0);
            dataBuilder.put("reason", "Invalid input data");
            WorkData build = dataBuilder.build();
            return Result.failure(build.data);
        }
        Object obj = data.values.get("param_google_analytics_id");
        String analyticsId;
        if (obj instanceof String) {
            analyticsId = (String) obj;
        } else {
            analyticsId = null;
        }
        // The type check above already guarantees a String, so this throw only backs up the cast.
        if (analyticsId == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The defaults are never used, because the earlier check requires both keys to be present.
        boolean isGdprUser = data.getBoolean("param_is_gdpr_user", true);
        boolean consentGiven = data.getBoolean("param_consent_given", false);
        Object value = ((StateRef) this.consentStore).getValue();
        PurchaseOptionsBuilder builder = new PurchaseOptionsBuilder();
        ApiRequestsKt.applyBaseUrl(builder, false);
        builder.addPathSegment("analytics-consent");
        int acceptedVersion = ((TermsAcceptanceManager) ((StateRef) this.consentSettings).getValue()).currentVersion.acceptedVersionPref;
        int acceptedVersionCode;
        // Only the stored values 1 and 2 map to a request code; any other value stops the worker
        // by throwing instead of returning a Result.
        if (acceptedVersion != 1) {
            if (acceptedVersion != 2) {
                throw null;
            }
            acceptedVersionCode = 2;
        } else {
            acceptedVersionCode = 1;
        }
        // Uses the same two-value mapping for the observers field, with the same throwing behavior
        // for other values.
        int observers = ((TermsAcceptanceManager) ((StateRef) this.consentSettings).getValue()).currentVersion.observers;
        int observersCode;
        if (observers != 1) {
            if (observers != 2) {
                throw null;
            }
            observersCode = 2;
        } else {
            observersCode = 1;
        }
        AnalyticsConsent requestBody = new AnalyticsConsent(acceptedVersionCode, observersCode, analyticsId, isGdprUser, consentGiven);
        ApiClient settingsFlow = (ApiClient) value;
        HttpUrl url = builder.build();
        KSerializer serializer = AnalyticsConsent.Companion.serializer();
        // The analytics id goes both in the body and as a separate argument to createRequest.
        request = ConsentApi.createRequest(settingsFlow, url, requestBody, serializer, null, analyticsId, 8);
        try {
            // Keeps the checked catch clause below valid.
            if (false) {
                throw (ServerConnectionException) null;
            }
            // Reads the same lazy client again; it is the instance already used to create the
            // request.
            ConsentApi.execute(((ApiClient) ((StateRef) this.consentStore).getValue()), request, new Logger2(18));
            // The output pairs the analytics id with the consent flag so that whoever observes the
            // work's result can read them.
            WorkData output = WorkerCompanion.buildOutput(Companion, analyticsId, consentGiven);
            return Result.success(output.data);
        } catch (ServerConnectionException e) {
            // Every caught exception is reported before the retry decision.
            ErrorSink reporter = ErrorReporting.INSTANCE;
            reporter.beginReport();
            reporter.report(e);
            // Outdated-client, unreachable-server, HTTP and parse errors are retried, for example
            // a ServerUnreachableException; any other ServerConnectionException fails permanently.
            return e instanceof ClientIsOutdatedException || e instanceof ServerUnreachableException || e instanceof HttpException || e instanceof ParseServerResponseException ? Result.retry() : Result.failure();
        }
    }

    @Override
    public final DependencyContainer getKoin() {
        // Supplies the shared dependency container that the lazy fields above resolve their
        // instances from.
        return DispatcherProvider.koin();
    }
}
