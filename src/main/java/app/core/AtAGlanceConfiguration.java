package app.core;

/** A theme's at-a-glance settings: the style its clock is drawn in (an id of AtAGlanceStyles). */
public final class AtAGlanceConfiguration {
    public final String styleId;

    public AtAGlanceConfiguration(String styleId) {
        this.styleId = styleId;
    }
}
