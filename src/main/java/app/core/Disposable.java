/*
 * A single-method interface; DisposableHolder keeps one until it is released.
 */
package app.core;

public interface Disposable {
    void dispose();
}
