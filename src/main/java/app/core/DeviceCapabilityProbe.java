/*
 * Builds a capability probe around a window-info source. A custom source from the backend registry
 * is used when one is set. Otherwise a process-wide compat source is created once and shared by
 * all later probes. The compat source wraps a device-compat API only when the current API version
 * is at least the baseline and that API reports support. The chosen source goes into the holder,
 * and the lazy value is built from a lambda that refers back to this probe.
 */
package app.core;

import android.content.Context;

import java.math.BigInteger;
import java.util.concurrent.locks.ReentrantLock;

public final class DeviceCapabilityProbe implements CapabilityProbe {
    public final Context context;
    public Boolean cachedResult;
    public final ChangeChannel cache;
    public final Object lazyValue;
    public final Holder holder;

    public DeviceCapabilityProbe(Context context) {
        this.context = context;
        WindowInfoSource platformResult = (WindowInfoSource) BackendRegistry.customSource.getValue();

        if (platformResult == null) {
            // The unlocked check lets probes made after the shared instance exists skip the lock
            // entirely.
            if (CompatWindowInfoSource.instance == null) {
                ReentrantLock lock = CompatWindowInfoSource.instanceLock;
                lock.lock();
                try {
                    // Double-checked creation of the shared instance
                    if (CompatWindowInfoSource.instance == null) {
                        DeviceCompat arcApi = null;
                        try {
                            ApiVersion arcFeature = VersionProbe.currentVersion();
                            if (arcFeature != null) {
                                ApiVersion minVer = ApiVersion.baseline;
                                // Both versions are compared as BigInteger values, so a version
                                // equal to the baseline counts as new enough.
                                if (((BigInteger) arcFeature.numericValue.getValue()).compareTo((BigInteger) minVer.numericValue.getValue()) >= 0) {
                                    DeviceCompat candidate = new DeviceCompat(context);
                                    if (candidate.isSupported()) {
                                        arcApi = candidate;
                                    }
                                }
                            }
                        } catch (Throwable ignored) { }
                        // Assigned even when arcApi stayed null, so an old version, an unsupported
                        // device or a thrown error is not probed again by later instances.
                        CompatWindowInfoSource.instance = new CompatWindowInfoSource(arcApi);
                    }
                } finally {
                    lock.unlock();
                }
            }
            // Read after the lock is released; by now the shared instance has been set by this
            // thread or another.
            platformResult = CompatWindowInfoSource.instance;
        }

        Integer[] flagValues = { 1, 2, 4, 8, 16, 32, 64, 128 };

        CollectionHelpers.fromArray(flagValues);
        PlatformInit.ensureReady();

        // Built only after the source is resolved, so the holder never receives null from the
        // compat path.
        holder = new Holder(1, platformResult);

        lazyValue = LazyFactory.create(3, new DispatchLambda(20, this));
        cache = new ChangeChannel();
    }
}
