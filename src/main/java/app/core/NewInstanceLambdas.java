/*
 * A Function2 the DI graph calls to build a definition; it ignores both its scope and its
 * parameters.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/** Builds the NewInstanceLambdas definitions of ComponentRegistry: the id picks the type, its arguments come from the graph. */
public final class NewInstanceLambdas implements Function2<Object, Object, Object> {
    public final int id;

    public NewInstanceLambdas(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        switch (id) {
            case 0:
                return new DragController();
            case 1:
                return new DropTargetHandler();
            case 2:
                return new HomeScreen();
            default:
                // Ids 0 to 2 each build a fresh instance with no arguments. Any other id throws;
                // for example, id 7 gives No NewInstanceLambdas definition 7.
                throw new IllegalArgumentException("No NewInstanceLambdas definition " + id);
        }
    }
}
