package app.core;

import java.util.regex.Pattern;

import kotlin.text.Regex;

/** Kotlin's Regex made from a java.util.regex Pattern. */
public final class vf8wjCL3dEQKR47 {
    public final Regex regex;

    public vf8wjCL3dEQKR47(Pattern pattern) {
        this.regex = new Regex(pattern);
    }
}
