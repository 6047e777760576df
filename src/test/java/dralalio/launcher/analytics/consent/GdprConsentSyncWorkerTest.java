/*
 * Runs GdprConsentSyncWorker through a real WorkManager against a local HTTP server whose status
 * and body each test chooses. setUp registers a TermsAcceptanceManager with the ServiceLocator,
 * starts the server and points "launcher.hosts" at it. run enqueues one request and waits until it
 * has either finished or been put back in the queue for a retry. The tests show that an HTTP
 * error, an unreadable body or an unreachable host leads to a retry, that an accepted answer
 * succeeds, and that incomplete input fails.
 */
package dralalio.launcher.analytics.consent;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.core.BeanDefinition;
import app.core.ClassRefs;
import app.core.Definitions;
import app.core.Module;
import app.core.ServiceLocator;
import app.core.TermsAcceptanceManager;

import com.sun.net.httpserver.HttpServer;

import dralalio.launcher.StandIns;
import example.service.api.BackendServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import kotlin.jvm.functions.Function2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GdprConsentSyncWorkerTest {
    private WorkManager workManager;
    private HttpServer server;
    /**
     * Read by the server on every request, so tests can change the reply between runs without
     * restarting it.
     */
    private int status;
    private String answer;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        workManager = StandIns.workManager(app);
        Module module = new Module();
        // Registered before ServiceLocator.start, so the worker can resolve a
        // TermsAcceptanceManager backed by the "launcher" shared preferences.
        Definitions.register(new BeanDefinition(ClassRefs.of(TermsAcceptanceManager.class), null,
                (Function2<Object, Object, Object>) (scope, parameters) -> new TermsAcceptanceManager(
                        app.getSharedPreferences("launcher", Context.MODE_PRIVATE), null), 1), module);
        ServiceLocator.start(module);
        // Port 0 lets the system pick a free port, which is then read back for "launcher.hosts".
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> BackendServer.answer(exchange, status, answer));
        server.start();
        // Replaces any value that StandIns.backend() set, so the worker's requests to this host
        // reach this server.
        System.setProperty("launcher.hosts", "api.service.example=http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private WorkInfo run(Data input) throws Exception {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(GdprConsentSyncWorker.class).setInputData(input).build();
        workManager.enqueue(request);
        return StandIns.awaitWork(workManager, request.getId(),
                info -> info.getState().isFinished() || info.getRunAttemptCount() > 0 && info.getState() == WorkInfo.State.ENQUEUED);
    }

    /**
     * Valid input has all three keys: the id and both booleans.
     */
    private static Data consent() {
        return new Data.Builder().putString("param_google_analytics_id", "ga-1").putBoolean("param_is_gdpr_user", true)
                .putBoolean("param_consent_given", true).build();
    }

    @Test
    public void anOutdatedClientAnUnreachableServerAnHttpErrorOrAnUnreadableAnswerIsRetried() throws Exception {
        // Pairs by index: 426 with an empty body, 500 with "{}", and 200 with "not json". All
        // three end in ENQUEUED, that is, a retry.
        int[] statuses = {426, 500, 200};
        String[] answers = {"", "{}", "not json"};
        for (int i = 0; i < statuses.length; i++) {
            status = statuses[i];
            answer = answers[i];
            assertEquals(status + " " + answer, WorkInfo.State.ENQUEUED, run(consent()).getState());
        }
        // The socket is closed before run, so its port has no listener and the connection is
        // refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("launcher.hosts", "api.service.example=http://127.0.0.1:" + closed.getLocalPort());
        }
        assertEquals(WorkInfo.State.ENQUEUED, run(consent()).getState());
    }

    @Test
    public void anAnswerGivesTheConsentSentAndBadInputFails() throws Exception {
        status = 200;
        answer = "{}";
        WorkInfo done = run(consent());
        assertEquals(WorkInfo.State.SUCCEEDED, done.getState());
        // The output gives back the id and the consent value that were sent.
        assertEquals("ga-1", done.getOutputData().getString("out_google_analytics_id"));
        assertEquals(true, done.getOutputData().getBoolean("out_consent_given", false));

        // Without the two booleans the request fails outright instead of retrying, and says why
        // under "reason".
        WorkInfo failed = run(new Data.Builder().putString("param_google_analytics_id", "ga-1").build());
        assertEquals(WorkInfo.State.FAILED, failed.getState());
        assertEquals("Invalid input data", failed.getOutputData().getString("reason"));
    }
}
