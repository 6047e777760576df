// Stand-in for the account sign-in, which can't be had here: it answers that no account is signed in. Only a test's
// own call to signIn() changes that, for the instance it holds.
package example.account;

import app.core.AccountProvider;
import app.core.SignedInAccount;

public final class SignInStandIn implements AccountProvider {
    private SignedInAccount account;

    /** For tests only: signs in the account the backend knows by token. */
    public void signIn(String token) {
        account = new SignedInAccount(token);
    }

    @Override
    public SignedInAccount currentAccount() {
        return account;
    }
}
