/*
 * One shared, stateless INSTANCE stands for the transform that moves nothing.
 */
package app.core;

/** The transform that moves nothing. */
public final class IdentityTransform implements Transform {
    public static final IdentityTransform INSTANCE = new IdentityTransform();
}
