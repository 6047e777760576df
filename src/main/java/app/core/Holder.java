package app.core;

/**
 * Holds a session; createAndRegister makes a new holder of a session the registered one.
 */
public final class Holder {
    public static Holder registered;
    public final Session session;

    public Holder(Session session) {
        this.session = session;
    }

    public static Holder createAndRegister(Session session) {
        registered = new Holder(session);
        return registered;
    }
}
