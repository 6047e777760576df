/*
 * No fields or methods; it serves only as a type and can be instantiated.
 */
package app.core;

public final class IndexedKeyCompanion {
}
