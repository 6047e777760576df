package app.core;

/** Kotlin's property reference under an obfuscated name. */
public final class AxKEYDYTCOB extends PropertyReference implements GB1xY6smC6u57 {
    public AxKEYDYTCOB(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
