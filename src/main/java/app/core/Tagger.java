package app.core;

public interface Tagger {
}
