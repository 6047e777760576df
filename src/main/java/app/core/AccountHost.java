/*
 * An immutable pair of the account preferences and the task scope, handed on together to the code
 * that handles the result.
 */
package app.core;

/** The account screen's parts the authentication result is handled with. */
public final class AccountHost {
    public final AccountPreferences preferences;
    public final TaskScope coroutineScope;

    public AccountHost(AccountPreferences preferences, TaskScope coroutineScope) {
        this.preferences = preferences;
        this.coroutineScope = coroutineScope;
    }
}
