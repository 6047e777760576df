/*
 * Exercises the dependency container from outside. Definitions are registered in a JobScope or
 * Module, ServiceLocator.start builds the graph, and its root scope resolves instances by type
 * key. The tests cover one singleton reached through extra types, a factory in an included module
 * that builds anew on each request, and a lookup that fails. NEW_BUILDER is the shared definition
 * body.
 */
package app.core;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.Test;

public class ContainerTest {
    /**
     * Both arguments are ignored and every call makes a new StringBuilder, so any sameness between
     * results comes from the container, not from this lambda.
     */
    private static final Function2<Object, Object, Object> NEW_BUILDER = (scope, parameters) -> new StringBuilder();

    @Test
    public void singletonIsResolvedByEitherKeyAndKept() {
        // As ActivityActionHandler registers: send, then bind a secondary type, or an options lambda adding one.
        JobScope scope = new JobScope();
        // StringBuilder is the definition's primary key; the CharSequence and Appendable keys
        // bound afterwards must resolve to the same object this definition creates.
        Job job = SignInUtils.send(new JobRequest(TypeKey.of(StringBuilder.class), null, NEW_BUILDER, 1), scope);
        // enqueue binds CharSequence as an extra key for the started job.
        JobScheduler.enqueue(SignInUtils.startNewJob(scope, job, null), TypeKey.of(CharSequence.class));
        // Replaces the request's items with a copy that also holds the Appendable key, which gives
        // the definition a third type.
        Function1<Object, Object> addAppendable = definition -> {
            JobRequest request = (JobRequest) definition;
            ArrayList items = new ArrayList((Collection) request.items);
            items.add(TypeKey.of(Appendable.class));
            request.items = items;
            return Unit.INSTANCE;
        };
        DefinitionOptions.withOptions(new JobEntry(scope, job), addAppendable);

        // start builds the graph from the scope; its root scope is where all three keys are looked
        // up.
        Injector root = ServiceLocator.start(scope).scopeRegistry.rootScope;
        Object first = root.get(TypeKeys.forClass(StringBuilder.class), null, null);
        assertTrue(first instanceof StringBuilder);
        // Three lookup routes are used: get by a forClass key, resolve by a keyOf key, and get on
        // the global instance by a TypeKey. All must return the first object.
        assertSame(first, root.resolve(ReflectionFactory.keyOf(CharSequence.class), null, null));
        // getInstance must return the graph that start created, so this lookup reaches the same
        // cached builder through the global instance.
        assertSame(first, ((DependencyScope) ServiceLocator.getInstance().scopeRegistry.rootScope)
                .get(TypeKey.of(Appendable.class), null, null));
    }

    @Test
    public void factoryFromIncludedModuleIsBuiltAnew() {
        // As ComponentRegistry adds its direct-path definitions and includes other modules.
        Module included = new Module();
        // The definition lives only in the included module and the outer module defines nothing,
        // so resolving it shows that includes are followed.
        included.addFactory(new InstanceFactory(new BeanDefinition(ClassRefs.of(StringBuilder.class), null, NEW_BUILDER, 1)));
        Module module = new Module();
        module.includedModules.add(included);

        Injector root = ServiceLocator.start(module).scopeRegistry.rootScope;
        // Two requests give two distinct builders, so this factory keeps no instance between
        // calls.
        assertNotSame(root.get(ClassRefs.of(StringBuilder.class), null, null),
                root.get(ClassRefs.of(StringBuilder.class), null, null));
    }

    @Test
    public void missingDefinitionFails() {
        Module module = new Module();
        Definitions.register(new BeanDefinition(ClassRefs.of(StringBuilder.class), null, NEW_BUILDER, 1), module);
        Injector root = ServiceLocator.start(module).scopeRegistry.rootScope;
        try {
            // Only StringBuilder is registered, and CharSequence is not matched to it by
            // assignability, so the lookup throws with the missing type in its message.
            root.get(ClassRefs.of(CharSequence.class), null, null);
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("java.lang.CharSequence"));
        }
    }
}
