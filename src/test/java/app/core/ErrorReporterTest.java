/*
 * Robolectric tests for ErrorReporter. report and showErrorToast must log and record the
 * exception, and the toast must show the generic error text. encryptAesGcm is checked by
 * decrypting its output with a standard AES/GCM cipher. Because the error log records on a serial
 * executor, the first two tests wait with drainErrorLog before reading the records.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {

    private static void drainErrorLog() throws Exception {
        // The log's executor is serial, so an empty task finishing means the record before it ran.
        ((SerialExecutor) ErrorLogging.get().core.worker.executor).submit(() -> { }).get();
    }

    @Test
    public void reportLogsTheStackTraceAndRecordsTheException() throws Exception {
        IllegalStateException e = new IllegalStateException("broken widget");

        ErrorReporter.report(e);
        drainErrorLog();

        // Only the start of the message is matched, because the logged stack trace goes on with
        // its frames.
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").stream()
                .anyMatch(log -> log.msg.startsWith("java.lang.IllegalStateException: broken widget")));
        assertTrue(ErrorLogging.get().core.records.contains(e));
    }

    @Test
    public void showErrorToastShowsSomethingWentWrongAndReports() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RuntimeException e = new RuntimeException("load failed");

        ErrorReporter.showErrorToast(e, context);
        drainErrorLog();

        assertEquals(context.getString(R.string.error_something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(ErrorLogging.get().core.records.contains(e));
    }

    @Test
    public void encryptAesGcmEncryptsWithTheSuppliedKeyAndRefusesAnAllZeroOne() throws Exception {
        byte[] key = new byte[32];
        key[0] = 7;
        EncryptedPayload payload = ErrorReporter.encryptAesGcm(new KeyMaterial(key), "theme".getBytes(), new byte[] {1});

        // Decrypting with the same key, the returned IV, a 128-bit tag and the same one-byte AAD
        // must give back the plaintext. That shows the payload holds the tagged ciphertext and the
        // IV it was made with.
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"),
                new javax.crypto.spec.GCMParameterSpec(128, payload.iv));
        cipher.updateAAD(new byte[] {1});
        assertEquals("theme", new String(cipher.doFinal(payload.ciphertext)));
        // A 32-byte key of zeros must be refused with IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> ErrorReporter.encryptAesGcm(new KeyMaterial(new byte[32]), new byte[1], new byte[0]));
    }
}
