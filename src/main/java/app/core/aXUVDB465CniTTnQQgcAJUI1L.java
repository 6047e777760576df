package app.core;

import kotlin.jvm.functions.Function3;

/** Kotlin's Function3 under an obfuscated name; so57Q3P6QemTA is its invoke. */
public interface aXUVDB465CniTTnQQgcAJUI1L extends Function3<Object, Object, Object, Object> {
    Object so57Q3P6QemTA(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return so57Q3P6QemTA(first, second, third);
    }
}
