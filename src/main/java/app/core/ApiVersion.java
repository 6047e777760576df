/*
 * Holds a three-part version and derives one comparable number from it. numericValue packs major,
 * minor and patch into 32-bit slots of a BigInteger and is computed on first use. parse reads
 * strings of that form.
 */
package app.core;

import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;

/** A major.minor.patch version of the window extension library, compared by numericValue. */
public final class ApiVersion {
    public static final ApiVersion baseline = new ApiVersion(0, 1, 0);
    private static final Pattern FORMAT = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?");

    public final int major;
    public final int minor;
    public final int patch;
    public final Lazy numericValue;

    public ApiVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // Version 1.2.3 gives 1·2^64 + 2·2^32 + 3, so a higher major outranks every minor and
        // patch.
        this.numericValue = LazyKt.lazy(() -> BigInteger.valueOf(major).shiftLeft(32).or(BigInteger.valueOf(minor)).shiftLeft(32).or(BigInteger.valueOf(patch)));
    }

    /** Null for a blank or malformed version string. */
    public static ApiVersion parse(String version) {
        // All three numbers are required. "1.2" fails the pattern and gives null, while a suffix
        // after '-' is matched but dropped.
        Matcher matcher = version == null ? null : FORMAT.matcher(version);
        if (matcher == null || !matcher.matches()) {
            return null;
        }
        return new ApiVersion(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)));
    }
}
