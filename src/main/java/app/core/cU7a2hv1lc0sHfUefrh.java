package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Kotlin's function-reference base under a mangled name. */
public class cU7a2hv1lc0sHfUefrh extends FunctionReferenceImpl {
    public cU7a2hv1lc0sHfUefrh(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
