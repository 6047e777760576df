// Stand-in for the Sesame bridge library's shortcut (see SesameFrontend): the launcher reads its component.
package ninja.sesame.lib.bridge.v1;

public final class SesameShortcut {
    public final Object componentName;

    public SesameShortcut(Object componentName) {
        this.componentName = componentName;
    }
}
