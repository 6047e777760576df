/*
 * Records at construction whether its headers are fixed; isStatic reports that flag, which never
 * changes afterwards.
 */
package app.core;

/** A header source of a request; a static one gives the same headers every time. */
public class D2PHttpHeaderUtils {
    public final boolean isStaticSource;

    public D2PHttpHeaderUtils(boolean isStaticSource) {
        this.isStaticSource = isStaticSource;
    }

    public boolean isStatic() {
        return isStaticSource;
    }
}
