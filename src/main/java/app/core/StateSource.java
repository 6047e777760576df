/*
 * Sources that can hold the home screen.
 */
package app.core;

/** What can hold the home screen in a state; FRAGMENT: a fragment is on the back stack. */
public enum StateSource {
    FRAGMENT
}
