/*
 * Runs VerifyEmailCoroutine against a local backend. It checks the request body sent and that
 * different failures carry different VeException codes. verify builds an AccountApi on the shared
 * client with a fixed token and runs the coroutine under runBlocking, so a failure surfaces as a
 * thrown exception.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import dralalio.launcher.StandIns;
import dralalio.launcher.niagarald.AccountApi;
import dralalio.launcher.util.exception.VeException;
import example.service.api.BackendServer;

import java.net.ServerSocket;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

public class VerifyEmailCoroutineTest {
    private static void verify(String token, String email) throws Exception {
        // One push token and true for the last argument, which shows up as "resend": true in the
        // request body.
        VerifyEmailCoroutine verify = new VerifyEmailCoroutine(new AccountApi(ApiRequestsKt.client, () -> token), email,
                List.of("fcm-1"), true);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> verify.invoke(continuation));
    }

    @Test
    public void theBackendIsAskedToSendTheVerification() throws Exception {
        BackendServer backend = StandIns.backend();
        // The backend keeps each verification body under its email. The body holds the email, the
        // token list and the resend flag.
        verify("token-1", "ann@mail.example");
        assertEquals("{\"email\":\"ann@mail.example\",\"tokens\":[\"fcm-1\"],\"resend\":true}",
                backend.verifications.get("ann@mail.example"));
    }

    @Test
    public void anUnreachableServerAndARefusalAreToldApart() throws Exception {
        StandIns.backend();
        try {
            // An empty token makes the backend refuse the request, which is reported as code 3.
            verify("", "bob@mail.example");
            fail();
        } catch (Exception refused) {
            assertEquals(3, ((VeException) refused).code);
        }
        // Port 0 gives a free port, which is closed right away. Pointing the API host at it
        // through launcher.hosts makes the next request fail to connect, which is reported as code
        // 0.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("launcher.hosts", "api.service.example=http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            verify("token-1", "bob@mail.example");
            fail();
        } catch (Exception unreachable) {
            assertEquals(0, ((VeException) unreachable).code);
        }
    }
}
