package app.core;

/** What a settings list row shows. */
public interface RowModel {
}
