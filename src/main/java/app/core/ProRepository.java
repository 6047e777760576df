package app.core;

/** Where the Pro state is kept. */
public interface ProRepository {
}
