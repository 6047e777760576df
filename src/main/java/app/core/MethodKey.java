/*
 * Identifies a reflected method by an integer id plus its name, so overloads with the same name
 * and id compare equal; building a key makes the method accessible.
 */
package app.core;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int id;
    public final Method method;

    public MethodKey(int id, Method method) {
        this.id = id;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MethodKey)) {
            return false;
        }
        MethodKey methodKey = (MethodKey) object;
        return this.id == methodKey.id && this.method.getName().equals(methodKey.method.getName());
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals; for example, id 2 adds 62 to the name's hash.
        return this.method.getName().hashCode() + (this.id * 31);
    }
}
