package app.core;

/** The Pro product state handed to dialogs and screens; callers cast it to the catalog they use. */
public interface ProState {
}
