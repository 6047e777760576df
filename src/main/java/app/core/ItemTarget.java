package app.core;

/** Where a list item leads when it is opened. */
public interface ItemTarget {
}
