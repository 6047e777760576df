/*
 * Lazily turns a key into a value through a Resolver and caches the first success. resolve returns
 * the cached value or calls resolveKey, which takes the mutex and checks state again so that
 * callers running at the same time resolve only once. A failure is returned without changing
 * state, so a later call retries. Equality and hash use only the key.
 */
package app.core

import kotlin.Result
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public class Reference(state: ReferenceState) {
    private val mutex: Mutex = Mutex()
    @Volatile private var state: ReferenceState = state
    public val key: Any? = state.key

    public suspend fun resolve(resolver: Resolver): Result<Any?> {
        when (val current = state) {
            is Resolved -> return Result.success(current.value)
            is Unresolved -> resolveKey(resolver)?.let { return Result.failure(it) }
        }
        // When resolveKey returns null, state must already be Resolved, and this error guards that
        // rule.
        return Result.success((state as? Resolved ?: error("reference unresolved after resolving")).value)
    }

    private suspend fun resolveKey(resolver: Resolver): Throwable? {
        // This fast path skips the lock when an earlier call has already stored a value.
        if (state is Resolved) return null
        return mutex.withLock {
            // Check again under the lock: another caller may have resolved it meanwhile.
            state.let { current ->
                if (current is Resolved) return@withLock null
                resolver.resolve(current.key).let { result ->
                    result.exceptionOrNull()?.let { return@withLock it }
                    // Only a success replaces state. @Volatile makes this write visible to the
                    // reads done outside the lock.
                    state = Resolved(current.key, result.getOrThrow())
                }
            }
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Reference
        return key == other.key
    }

    /**
     * This matches equals by hashing only the key, and a null key gives 0.
     */
    override fun hashCode(): Int = key?.hashCode() ?: 0

    override fun toString(): String = "Reference(key=$key, resolved=${state is Resolved})"

    public companion object
}
