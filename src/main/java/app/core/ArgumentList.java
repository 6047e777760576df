package app.core;

public interface ArgumentList {
}
