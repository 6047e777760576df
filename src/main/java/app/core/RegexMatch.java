/*
 * Pairs a Matcher with the text it searched, so group positions can be read back against that
 * text.
 */
package app.core;

import java.util.regex.Matcher;

/** A regex match: the matcher standing on it and the input it searched. */
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
