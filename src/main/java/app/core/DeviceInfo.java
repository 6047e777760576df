/*
 * Holds one immutable device id that may be null; readers must allow for the null the no-argument
 * constructor leaves.
 */
package app.core;

/**
 * Device data. The request headers read deviceId; the device record DeviceInfo2 extends it with
 * no id, through the no-argument constructor.
 */
public class DeviceInfo {
    public final String deviceId;

    public DeviceInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    public DeviceInfo() {
        this(null);
    }
}
