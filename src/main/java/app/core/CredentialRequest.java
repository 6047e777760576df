package app.core;

/** A request a CredentialProvider answers; callers only pass it on. */
public interface CredentialRequest {
}
