package app.core;

/**
 * The profile (account) host of the DI graph. A class, not an interface: ServiceFactory constructs
 * it and NotifyTask reads its state; the implementers that name it as a supertype extend it.
 */
public class ProfileHost {
}
