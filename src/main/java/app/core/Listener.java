/*
 * Single-method callback that receives an UpdateEvent through accept.
 */
package app.core;

public interface Listener {
    void accept(UpdateEvent ev);
}
