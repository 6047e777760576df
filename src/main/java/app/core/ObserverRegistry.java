package app.core;

/** The observers registered for set changes. */
public interface ObserverRegistry {
    void remove(ObservableSetBase observer);
}
