package app.core;

/** What the DI graph registers DeviceCapabilityProbe as. */
public interface CapabilityProbe {
}
