package app.core;

import java.util.Iterator;

/** Walks the header sources of a DispatchHolder list. */
public interface ScrollIterator extends Iterator<Object> {
}
