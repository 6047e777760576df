package app.core;

/**
 * What a ResultRunnable acts on with its token: a Session, or a Wrapper holding one.
 */
public interface TokenTarget {
}
