package app.core;

import kotlin.reflect.KProperty;

/** Kotlin's KProperty under an obfuscated name. */
public interface GB1xY6smC6u57 extends KProperty {
}
