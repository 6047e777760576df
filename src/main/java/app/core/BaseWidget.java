/*
 * Widget base whose public host field stays null until something assigns it.
 */
package app.core;

import android.content.Context;

/** A home-screen widget; host is the context it is shown in, set when it is attached. */
public abstract class BaseWidget {
    public Context host;
}
