/*
 * Immutable holder that groups one screen's header, panel, grid, dock and overlay components, so
 * all five can be passed around together as one value.
 */
package app.core;

public final class ScreenComponents {
    public final HeaderComponent header;
    public final PanelComponent panel;
    public final Grid grid;
    public final DockComponent dock;
    public final OverlayComponent overlay;

    public ScreenComponents(HeaderComponent header, PanelComponent panel, Grid grid, DockComponent dock, OverlayComponent overlay) {
        this.header = header;
        this.panel = panel;
        this.grid = grid;
        this.dock = dock;
        this.overlay = overlay;
    }
}
