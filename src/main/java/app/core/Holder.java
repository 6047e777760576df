/*
 * Two constructors: a session gives kind 0 with the session as value, while a kind and value give
 * no session. createAndRegister builds the session form and stores it in registered.
 */
package app.core;

/**
 * Holds a session, or a value of some kind; createAndRegister makes a new holder of a session the
 * registered one. Not final: a Wrapper is a Holder that also carries a list.
 */
public class Holder {
    /**
     * Replaced on each createAndRegister, so it holds the latest holder; null until the first
     * call.
     */
    public static Holder registered;
    public final Session session;
    public final int kind;
    public final Object value;
    /** The item whose icon this holder shows. */
    public NamedEntry source;

    public Holder(Session session) {
        this.session = session;
        this.kind = 0;
        this.value = session;
    }

    public Holder(int kind, Object value) {
        this.session = null;
        this.kind = kind;
        this.value = value;
    }

    public static Holder createAndRegister(Session session) {
        registered = new Holder(session);
        return registered;
    }
}
