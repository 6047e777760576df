/*
 * Both states carry the key; Unresolved has only it, while Resolved adds the value.
 */
package app.core

/** The state of a Reference: its key, and once resolved, its value. */
sealed class ReferenceState(val key: Any?)

class Unresolved(key: Any?) : ReferenceState(key)

class Resolved(key: Any?, val value: Any?) : ReferenceState(key)
