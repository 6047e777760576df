package app.core;

/** A search session that can say whether it is ready to answer. */
public interface QueryChecker extends DataSession {
    boolean check();
}
