package app.core;

import java.util.ArrayList;

/** A list's long-click handlers, one a row. */
public final class HandlerList extends ArrayList<Object> {
}
