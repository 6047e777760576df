package app.core;

import android.os.IInterface;

/** The remote session interface a BinderSession exposes; callers call no method on it. */
public interface SessionApi extends IInterface {
}
