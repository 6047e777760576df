/*
 * Holds one mutable public flag, false until someone sets it.
 */
package app.core;

/** The cache of the usage journal; flags whether reading it met errors. */
public final class JournalCache {
    public boolean hasJournalErrors;
}
