/*
 * Carries four untyped values, fixed at creation, to a list job. The job must cast each one back
 * to the type it expects.
 */
package app.core;

/** Up to four values a list job is handed. */
public final class ListRequest {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ListRequest(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
