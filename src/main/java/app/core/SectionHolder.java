/*
 * One method returns the rows; SelectionState checks it for emptiness.
 */
package app.core;

import java.util.List;

/** The rows of a list that show sections. */
public interface SectionHolder {
    List getItems();
}
