package app.core;


/** The signed-in account's token, fetched as a suspend call (Java shape: it may return COROUTINE_SUSPENDED). */
public interface AuthTokenSource {
    Object fetchToken(Object continuation);
}
