package app.core;

/** What a sheet section header shows at its start. */
public interface SectionTitleAction extends TripleFunction {
}
