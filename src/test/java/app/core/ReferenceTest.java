/*
 * Checks Reference, which resolves its Unresolved key through a Resolver once and keeps the value.
 * A failure is returned without being kept, so a later call asks again. The Resolver is a dynamic
 * proxy that records each key it is asked for and answers at once. resolve calls Reference's
 * mangled suspend method by reflection inside runBlocking and turns whatever comes back into a
 * string.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

/** Reference's suspend API has Kotlin-mangled names, so it is reached by reflection here. */
public class ReferenceTest {
    /**
     * Any call on the proxy counts as a resolve of args[0]. The continuation argument is never
     * used, because the answer is returned directly.
     */
    static Resolver resolver(List<Object> keys, Function<Object, Object> answer) {
        return (Resolver) Proxy.newProxyInstance(Resolver.class.getClassLoader(), new Class<?>[] {Resolver.class},
                (proxy, method, args) -> {
                    keys.add(args[0]);
                    // A suspend call that returns at once gives its Result unboxed.
                    return answer.apply(args[0]);
                });
    }

    static String resolve(Reference reference, Resolver resolver) throws Exception {
        // Name and parameter types must match the compiled method exactly, or getMethod throws
        // NoSuchMethodException.
        Method resolve = Reference.class.getMethod("resolve-gIAlu-s", Resolver.class, kotlin.coroutines.Continuation.class);
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            try {
                // Nothing here suspends, so resolve returns its Result at once, unboxed: the value,
                // or a Result.Failure that prints as Failure(exception).
                return String.valueOf(resolve.invoke(reference, resolver, continuation));
            } catch (ReflectiveOperationException e) {
                // Reflection errors, including an exception thrown inside resolve, become an
                // AssertionError, since the lambda cannot throw checked exceptions.
                throw new AssertionError(e);
            }
        });
        return result.toString();
    }

    @Test
    public void resolvesKeyOnceAndKeepsValue() throws Exception {
        List<Object> keys = new ArrayList<>();
        Reference reference = new Reference(new Unresolved("icon"));
        Resolver resolver = resolver(keys, key -> key + "-value");
        // The second resolve returns the kept value, and keys shows the resolver was asked only
        // once.
        assertEquals("icon-value", resolve(reference, resolver));
        assertEquals("icon-value", resolve(reference, resolver));
        assertEquals(List.of("icon"), keys);
    }

    @Test
    public void failureIsReturnedAndNotKept() throws Exception {
        List<Object> keys = new ArrayList<>();
        Reference reference = new Reference(new Unresolved("icon"));
        Resolver failing = resolver(keys, key -> kotlin.ResultKt.createFailure(new IllegalStateException("offline")));
        assertEquals("Failure(java.lang.IllegalStateException: offline)", resolve(reference, failing));
        // The failure was not kept, so this resolver is asked again, and keys ends with two "icon"
        // entries.
        Resolver working = resolver(keys, key -> "later");
        assertEquals("later", resolve(reference, working));
        assertEquals(List.of("icon", "icon"), keys);
    }
}
