/*
 * Tests how DeviceCapabilityProbe picks its WindowInfoSource. An override in
 * BackendRegistry.customSource wins; otherwise one CompatWindowInfoSource is created and cached in
 * a static field that every probe shares. Both static slots are cleared before and after each test
 * so that results do not leak between tests.
 */
package app.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceCapabilityProbeTest {

    // The running application's graph may have built a probe before this test.
    @Before
    @After
    public void reset() {
        BackendRegistry.customSource.setValue(null);
        CompatWindowInfoSource.instance = null;
    }

    @Test
    public void registryOverrideWinsOverTheSharedBackend() {
        // An empty anonymous implementation, so only its identity is compared.
        WindowInfoSource custom = new WindowInfoSource() { };
        BackendRegistry.customSource.setValue(custom);

        DeviceCapabilityProbe probe = new DeviceCapabilityProbe(RuntimeEnvironment.getApplication());

        assertSame(custom, probe.holder.value);
        assertSame(custom, ((kotlin.Lazy) probe.lazyValue).getValue());
        // While an override is present, the shared backend is never built.
        assertNull(CompatWindowInfoSource.instance);
    }

    @Test
    public void sharedBackendIsCreatedOnceWithoutDeviceLibrary() {
        DeviceCapabilityProbe first = new DeviceCapabilityProbe(RuntimeEnvironment.getApplication());
        DeviceCapabilityProbe second = new DeviceCapabilityProbe(RuntimeEnvironment.getApplication());

        assertSame(CompatWindowInfoSource.instance, first.holder.value);
        // The second probe reuses the cached instance instead of building a new one.
        assertSame(first.holder.value, second.holder.value);
        // No window extension library on this host: the backend has no device helper.
        assertNull(CompatWindowInfoSource.instance.device);
    }
}
