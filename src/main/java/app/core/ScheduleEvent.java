/*
 * Holds one parsed splice-schedule event as just its kind number.
 */
package app.core;

/** A splice-schedule event; the parser keeps only a kind. */
public final class ScheduleEvent {
    public final int kind;

    public ScheduleEvent(int kind) {
        this.kind = kind;
    }
}
