package app.core;

/** The state a ConnectionListener receives when its network request can be satisfied. */
public final class Availability {
    public static final Availability AVAILABLE = new Availability();

    private Availability() {
    }
}
