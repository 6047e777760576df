package app.core;

/** What hands out a screen's rate prompt. */
public interface RatePromptSource {
}
