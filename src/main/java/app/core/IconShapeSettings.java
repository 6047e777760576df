/*
 * Says whether icons without adaptive layers are reshaped too.
 */
package app.core;

public interface IconShapeSettings {
    boolean getShouldReshapeNonAdaptiveIcons();
}
