package app.core;

import android.os.Handler;

/** The Play Store update service as requestUpdateInfo2 sees it: a connector, or none when unbound. */
public final class AppUpdateService {
    public static final InstallLogger LOGGER = new InstallLogger("PlayCore");

    public final Connector connector;

    public AppUpdateService(Connector connector) {
        this.connector = connector;
    }

    /** The service connection; requests are posted to its handler. */
    public static final class Connector {
        public final Handler handler;

        public Connector(Handler handler) {
            this.handler = handler;
        }

        public Handler handler() {
            return handler;
        }
    }
}
