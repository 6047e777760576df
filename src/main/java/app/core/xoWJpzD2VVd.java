package app.core;

/** Kotlin's Continuation under an obfuscated name, as the completion of LoginPromptCoroutine. */
public interface xoWJpzD2VVd extends Continuation3 {
}
