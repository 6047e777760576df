package app.core;

/** TaskJob under another name. */
public interface CancellableJob extends TaskJob {
}
