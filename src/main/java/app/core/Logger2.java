/*
 * Parses a backend answer as JSON and discards the parsed tree, and exposes WorkManager's Logger
 * through static helpers.
 */
package app.core;

import androidx.work.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;

/**
 * WorkManager's logger under the names callers use; built with a kind, a reader of the backend's answer
 * (kind 18: the answer must be JSON, its content is not needed).
 */
public final class Logger2 implements Function1<String, Object> {
    public final int kind;

    private Logger2() {
        this(0);
    }

    public Logger2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(String answer) {
        // Throws kotlinx's SerializationException when the answer is not valid JSON.
        Json.Default.parseToJsonElement(answer);
        return Unit.INSTANCE;
    }

    public static String tag(String name) {
        // Logger here is androidx.work.Logger, not app.core.Logger; get and getInstance return the
        // same shared WorkManager logger.
        return Logger.tagWithPrefix(name);
    }

    public static Logger get() {
        return Logger.get();
    }

    public static Logger getInstance() {
        return Logger.get();
    }
}
