package app.core;

/** Where a CredentialProvider sends its result; callers only pass it on. */
public interface CredentialCallback {
}
