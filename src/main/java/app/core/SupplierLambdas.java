/*
 * Builds one object for each numbered definition. The id is fixed when the lambda is made, and
 * invoke builds a fresh object on every call. Only id 6 reads the scope or the parameters, and an
 * unknown id throws instead of building a fallback.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/** Builds the SupplierLambdas definitions of ComponentRegistry: the id picks the type, its arguments come from the graph. */
public final class SupplierLambdas implements Function2<Object, Object, Object> {
    public final int id;

    public SupplierLambdas(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        switch (id) {
            case 0:
                return new NetworkMonitor();
            case 1:
                return new WorkProfileHelper();
            case 2:
                // Builds nothing itself: it hands the scope to a ServiceFactory2 of kind 27, with
                // null parameters.
                return new ServiceFactory2(27).create(scope, null);
            case 3:
                return new AppCatalog();
            case 4:
                return new TextCache();
            case 5:
                return new ShortcutLoader();
            case 6:
                // Here parameters must be a String, or the cast throws. Context is resolved from
                // the scope and wrapped in an AppContext.
                return new IconPackLoader((String) parameters, new AppContext((Context) get(scope, Context.class)));
            default:
                // The message names the id, so a missing definition shows up when it is resolved.
                throw new IllegalArgumentException("No SupplierLambdas definition " + id);
        }
    }

    private static Object get(Object scope, Class type) {
        // The scope must be a BaseScope. The type is turned into a class reference, and null is
        // passed for the two other arguments.
        return ((BaseScope) scope).get(ClassRefs.of(type), null, null);
    }
}
