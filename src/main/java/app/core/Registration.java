/*
 * The constructor is package-private, so only app.core code makes one, always passing true to
 * InstanceFactory.
 */
package app.core;

/** The singleton InstanceFactory that SignInUtils.createAndRegister makes for a RegistrationRequest. */
public final class Registration extends InstanceFactory {
    Registration(RegistrationRequest request) {
        super(request, true);
    }
}
