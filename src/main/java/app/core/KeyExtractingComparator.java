/*
 * Orders two objects by applying the key function to each and comparing the resulting keys with
 * the wrapped comparator. Equality, hashing and the string form all come from the same two parts.
 */
package app.core;

import com.google.common.base.Function;

import java.io.Serializable;
import java.util.Arrays;

public final class KeyExtractingComparator extends ComparatorBase implements Serializable {
    public final Function keyFunction;
    public final ComparatorBase comparator;

    public KeyExtractingComparator(Function keyFunction, ComparatorBase comparator) {
        super(0);
        this.keyFunction = keyFunction;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The key function runs once per argument on every comparison; its results are not cached.
        Object apply = this.keyFunction.apply(obj);
        Object apply2 = this.keyFunction.apply(obj2);
        return this.comparator.compare(apply, apply2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyExtractingComparator)) {
            return false;
        }
        KeyExtractingComparator other = (KeyExtractingComparator) obj;
        // Two instances are equal only when both the key functions and the comparators are equal,
        // and hashCode combines the same pair so equal instances hash alike.
        return this.keyFunction.equals(other.keyFunction) && this.comparator.equals(other.comparator);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.keyFunction, this.comparator});
    }

    @Override
    public final String toString() {
        // Produces text of the form "<comparator>.onResultOf(<function>)".
        String valueOf = String.valueOf(this.comparator);
        String valueOf2 = String.valueOf(this.keyFunction);
        return valueOf + ".onResultOf(" + valueOf2 + ")";
    }
}
