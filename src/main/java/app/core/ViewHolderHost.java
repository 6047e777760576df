package app.core;

/** The list adapter a row's holder belongs to. */
public interface ViewHolderHost {
}
