/*
 * Nests the account's URL inside an Account object; both holders are immutable and keep whatever
 * string they are given, null included.
 */
package app.core;

/** The purchase's account: where its page is (the token is issued for it). */
public final class PurchaseConfig {
    public final Account account;

    public PurchaseConfig(Account account) {
        this.account = account;
    }

    public static final class Account {
        public final String accountUrl;

        public Account(String accountUrl) {
            this.accountUrl = accountUrl;
        }
    }
}
