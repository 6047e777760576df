/*
 * classOf only wraps the Class. The KClass is looked up through TypeKey.of on every simpleName
 * call and is never stored.
 */
package app.core;

/** TypeKey.of under another name: the Kotlin class of a Java class, whose simple name is read. */
public final class TypeLookup {
    public static Ref classOf(Class<?> type) {
        return new Ref(type);
    }

    public static final class Ref {
        public final Class<?> type;

        Ref(Class<?> type) {
            this.type = type;
        }

        public String simpleName() {
            return TypeKey.of(type).getSimpleName();
        }
    }
}
