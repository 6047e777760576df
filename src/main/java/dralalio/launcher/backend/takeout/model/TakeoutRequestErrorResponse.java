/*
 * Holds only a Companion placeholder object; the private constructor keeps other classes from
 * creating an instance.
 */
package dralalio.launcher.backend.takeout.model;

/** The backend's answer that refuses a data takeout request; its error is a TakeoutRequestError. */
public final class TakeoutRequestErrorResponse {
    public static final Object Companion = new Object();

    private TakeoutRequestErrorResponse() {
    }
}
