package app.core;

public interface ExecutionCallback {
}
