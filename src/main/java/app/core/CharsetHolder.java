/*
 * Kotlin's UTF-8 Charset, held in a single static field.
 */
package app.core;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/** Kotlin's Charsets.UTF_8 under a mangled name. */
public final class CharsetHolder {
    public static final Charset charset = Charsets.UTF_8;

    private CharsetHolder() {
    }
}
