package app.core;

/** What an account error report says: its code, the token, a message, the address and the calling class. */
public final class ErrorInfo {
    public final int code;
    public final String token;
    public final String message;
    public final String address;
    public final String caller;

    public ErrorInfo(int code, String token, String message, String address, String caller) {
        this.code = code;
        this.token = token;
        this.message = message;
        this.address = address;
        this.caller = caller;
    }
}
