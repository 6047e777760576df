/*
 * Function reference to RegexMatch.next: given a match, it finds the next match of the same
 * pattern in the same input, or returns null when none remains.
 */
package app.core;

import java.util.regex.Matcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RegexNextFunction extends FunctionReferenceImpl implements Function1 {
    public static final RegexNextFunction NEXT = new RegexNextFunction(1, RegexMatch.class, "next",
            "next()Lkotlin/text/MatchResult;", 0);

    public RegexNextFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        RegexMatch match = (RegexMatch) obj;
        CharSequence input = match.input;
        Matcher matcher = match.matcher;
        // After an empty match the search moves on by one character
        int end = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        if (end <= input.length()) {
            // A new matcher leaves the old match object untouched. Example: a* on bab yields an
            // empty match at 0, then a at 1, empty at 2 and empty at 3; then end is 4, past length
            // 3, so null is returned.
            Matcher matcher2 = matcher.pattern().matcher(input);
            if (matcher2.find(end)) {
                return new RegexMatch(matcher2, input);
            }
            return null;
        }
        return null;
    }
}
