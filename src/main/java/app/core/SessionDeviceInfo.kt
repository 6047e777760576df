package app.core

/** Device data with the analytics session it belongs to; the requests send both as headers. */
class SessionDeviceInfo(deviceId: String?, @JvmField val sessionId: String?) : DeviceInfo(deviceId)
