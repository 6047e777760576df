/*
 * Keeps the Context it was built with for the sign-in prompt icon.
 */
package app.core;

import android.content.Context;

/** The icon that asks to sign in. */
public final class LoginPromptIcon {
    public final Context context;

    public LoginPromptIcon(Context context) {
        this.context = context;
    }
}
