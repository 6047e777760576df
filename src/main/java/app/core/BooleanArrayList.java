/*
 * Growable boolean buffer whose flags array keeps spare room; size counts the used slots and build
 * copies out just those.
 */
package app.core;

import java.util.Arrays;

public final class BooleanArrayList extends PrimitiveBuilderBase {
    public int size;
    public boolean[] flags;

    @Override
    public Object build() {
        return Arrays.copyOf(this.flags, this.size);
    }

    @Override
    public void ensureCapacity(int leastCapacity) {
        if (this.flags.length < leastCapacity) {
            int newCapacity = this.flags.length * 2;
            // Grows to double the current length, or to leastCapacity if that is larger: length 8
            // with a request of 20 gives 20.
            this.flags = Arrays.copyOf(this.flags, leastCapacity < newCapacity ? newCapacity : leastCapacity);
        }
    }

    @Override
    public int getSize() {
        return this.size;
    }
}
