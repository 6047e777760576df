/*
 * Holds the accessibility disclosure gate, app scope and settings the DI graph passes in. The
 * object only stores them in final fields for the code that reads them.
 */
package app.core;

/** Built by the DI graph from the services its factory resolves. */
public final class WidgetController {
    public final AccessibilityDisclosureGate accessibilityDisclosureGate;
    public final AppScope appScope;
    public final AppSettings appSettings;

    public WidgetController(AccessibilityDisclosureGate accessibilityDisclosureGate, AppScope appScope, AppSettings appSettings) {
        this.accessibilityDisclosureGate = accessibilityDisclosureGate;
        this.appScope = appScope;
        this.appSettings = appSettings;
    }
}
