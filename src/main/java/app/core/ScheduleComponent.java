package app.core;

/** A splice-schedule component; the parser keeps none of its fields. */
public final class ScheduleComponent {
}
