/*
 * Binder interface that reports a version and delivers an id-tagged result bundle with text.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

public interface IRemoteService extends IInterface {
    int getVersion();

    void sendResult(long id, Bundle bundle, String text, String extra);
}
