/*
 * Having one abstract method, fire, it can be a lambda target.
 */
package app.core;

public interface EventTrigger {
    void fire();
}
