/*
 * Two search kinds, PRIMARY and SECONDARY, usable wherever a SearchType is expected.
 */
package app.core;

public enum SearchKind implements SearchType {
    PRIMARY,
    SECONDARY
}
