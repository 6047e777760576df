package app.core;

public class ValueSource {
}
