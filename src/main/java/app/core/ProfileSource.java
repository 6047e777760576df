package app.core;

/** What an account avatar is drawn from: a signed-in account's id or a hash. */
public abstract class ProfileSource {
}
