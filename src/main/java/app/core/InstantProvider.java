package app.core;

/**
 * Provides a moment in time.
 */
public interface InstantProvider {
  /**
   * Returns the moment this provider stands for.
   */
  TimeStamp toInstant();
}
