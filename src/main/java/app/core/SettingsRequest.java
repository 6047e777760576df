package app.core;

/** A settings click and the screen state that handles it. */
public final class SettingsRequest {
    public final Object sink;
    public final ClickEvent click;

    public SettingsRequest(Object sink, ClickEvent click) {
        this.sink = sink;
        this.click = click;
    }
}
