/*
 * A registration record whose identity parts are final, while the extra lookup types and the close
 * callback can change after construction.
 */
package app.core;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;

/**
 * One definition of the container: the type it is registered under, its qualifier, the lambda that
 * builds the instance (a Kotlin Function2 called with the Injector and the parameters) and its kind.
 * JobRequest, ServiceDefinition, Binding and RegistrationRequest are this under their callers' names.
 */
public class BeanDefinition {
    public final KClass primaryType;
    public final Object qualifier;
    public final Object definition;
    public final int kind;
    /** Extra types the definition is also resolved by; the options lambdas replace the list. */
    public List secondaryTypes = Collections.emptyList();
    /** Set by DefinitionOptions.attach; null means no close callback. */
    public Object onClose;

    public BeanDefinition(KClass primaryType, Object qualifier, Object definition, int kind) {
        this.primaryType = primaryType;
        this.qualifier = qualifier;
        this.definition = definition;
        this.kind = kind;
    }

    /** The subclasses keep the secondary types under their callers' field names and return them here. */
    public List secondaryTypes() {
        return secondaryTypes;
    }
}
