package app.core;

/** A screen a dialog update can be scheduled on. */
public interface ScheduleTarget {
}
