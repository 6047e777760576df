/*
 * Runs a BeanDefinition's Function2 definition with the requesting scope and parameters; the
 * single flag decides whether the result is cached in instance or rebuilt on every call.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/**
 * Builds the instances of one definition. A singleton factory (the one Definitions.register makes)
 * keeps its first instance; one made with the public constructor builds anew on every request.
 * Job, Registration and the package-b Lookup are this under their callers' names.
 */
public class InstanceFactory {
    public final BeanDefinition beanDefinition;
    public final boolean single;
    private Object instance;

    public InstanceFactory(BeanDefinition beanDefinition) {
        this(beanDefinition, false);
    }

    protected InstanceFactory(BeanDefinition beanDefinition, boolean single) {
        this.beanDefinition = beanDefinition;
        this.single = single;
    }

    public Object get(Injector scope, Object parameters) {
        if (!single) {
            return create(scope, parameters);
        }
        // Creation runs under the lock, so concurrent first requests share one instance; a null
        // result isn't kept, so the next request builds again.
        synchronized (this) {
            if (instance == null) {
                instance = create(scope, parameters);
            }
            return instance;
        }
    }

    private Object create(Injector scope, Object parameters) {
        return ((Function2) beanDefinition.definition).invoke(scope, parameters);
    }
}
