/*
 * An immutable value of three strings for an account request, all fixed at construction. None of
 * them is checked for null here.
 */
package app.core;

/** An account request for an address (a Play services AccountRequest is another thing): token, address, calling class. */
public final class SignInRequest {
    public final String token;
    public final String address;
    public final String caller;

    public SignInRequest(String token, String address, String caller) {
        this.token = token;
        this.address = address;
        this.caller = caller;
    }
}
