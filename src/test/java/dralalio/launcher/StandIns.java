/*
 * Shared test setup for what a device would supply: a single backend server for the whole JVM, a
 * WorkManager with a working network, and helpers that wait on the main looper. workManager must
 * be called before the code under test asks WorkManager.getInstance for anything. await drives the
 * looper clock forward in steps while giving background threads real time to run, and awaitWork
 * builds on it to wait for a work request to reach a state.
 */
package dralalio.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import example.service.api.BackendServer;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * What the platform and the outside give the app on a device: the backend stand-in (one per test JVM, its host
 * set through "launcher.hosts"), and WorkManager, which a device's merged manifest initialises at start.
 */
public final class StandIns {
    /**
     * Started lazily on the first call to backend() and never stopped, so every test in the JVM
     * shares its state.
     */
    private static BackendServer backend;

    private StandIns() {
    }

    public static synchronized BackendServer backend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start();
        }
        // Set on every call, not just the first, because other tests point "launcher.hosts"
        // elsewhere. Calling backend() points it back at this server.
        System.setProperty("launcher.hosts", BackendServer.HOST + "=http://127.0.0.1:" + backend.server.getAddress().getPort());
        return backend;
    }

    /** A fresh WorkManager on this test's application, with its database in memory, and a working network. */
    public static WorkManager workManager(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Gives the active network INTERNET and VALIDATED, so the app finds a connected network
        // instead of Robolectric's default.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        Configuration configuration = new Configuration.Builder().build();
        // Replaces the WorkManager singleton for this test's application, so an instance left from
        // an earlier test is not reused.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        return WorkManager.getInstance(context);
    }

    /** Lets the main looper's clock run (delays included) until the condition holds; 60 s of real time at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is in real time, because the looper's clock is moved forward by hand and
        // would never pass it.
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            // Each pass moves the main looper 500 ms ahead, running any delayed tasks, then sleeps
            // 20 ms of real time so WorkManager's executor threads can make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
    }

    public static WorkInfo awaitWork(WorkManager workManager, UUID id, Predicate<WorkInfo> condition) throws Exception {
        // A one-slot array, because the lambda cannot assign to a local variable.
        WorkInfo[] info = new WorkInfo[1];
        await(() -> {
            try {
                // get() blocks on the future. A failure becomes an AssertionError, which ends the
                // wait at once.
                info[0] = workManager.getWorkInfoById(id).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // The info can be null before WorkManager has stored the request, so that counts as
            // not yet met.
            return info[0] != null && condition.test(info[0]);
        });
        return info[0];
    }
}
