/*
 * The factory of a binding, whose kind argument becomes InstanceFactory's boolean: 0 gives false,
 * and any other value, such as 1, gives true.
 */
package b;

import app.core.InstanceFactory;

/**
 * app.core.InstanceFactory under the name ChangeEvent uses. Kind 0, the value ChangeEvent passes,
 * builds anew on every request; SignInUtils.createAndRegister makes kind 1, which keeps the first instance.
 */
public final class Lookup extends InstanceFactory {
    public Lookup(Binding binding, int kind) {
        super(binding, kind != 0);
    }
}
