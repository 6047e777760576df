/*
 * Holds no fields, so one shared INSTANCE serves every use.
 */
package app.core;

/** No account signed in: the avatar asks to sign in. */
public final class NoAccount {
    public static final NoAccount INSTANCE = new NoAccount();
}
