/*
 * Lets an implementer hand out the running DependencyContainer through getKoin.
 */
package app.core;

/** A class that reaches the running DI container itself (Koin's KoinComponent). */
public interface KoinAware {
    DependencyContainer getKoin();
}
