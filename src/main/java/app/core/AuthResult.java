package app.core;

/** The outcome of an account authentication. */
public class AuthResult {
}
