package app.core;

/** Where the account's sign-in state is kept. */
public interface AccountPreferences {
}
