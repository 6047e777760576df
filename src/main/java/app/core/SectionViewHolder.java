/*
 * Two methods: report the row's section and switch its highlight on or off.
 */
package app.core;

/** A row that is highlighted while the scrollbar is on its section. */
public interface SectionViewHolder {
    Object getSection();

    void setSelected(boolean selected);
}
