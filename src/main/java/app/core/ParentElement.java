/*
 * Declares an empty interface with no members, so implementing it adds nothing callable.
 */
package app.core;

public interface ParentElement {
}
