/*
 * Puts serializer, text and lifecycle helpers behind static methods that Java callers can reach.
 */
package app.core;

import android.widget.EditText;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Library extension functions under mangled names. */
public final class TextUtils2 {
    private TextUtils2() {
    }

    public static KSerializer nullable(KSerializer serializer) {
        // Wraps the serializer so it also writes and reads null.
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static String textOf(EditText editText) {
        // Copies the field's current text into a String, so later edits do not change the returned
        // value.
        return String.valueOf(editText.getText());
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        // The scope is cancelled when the owner's lifecycle is destroyed, along with every
        // coroutine launched in it.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScope contextOf(LifecycleOwner owner) {
        // Returns the same scope as lifecycleScope, for the same owner.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
