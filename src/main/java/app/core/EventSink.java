package app.core;

public interface EventSink {
}
