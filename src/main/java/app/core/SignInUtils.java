/*
 * Static helpers that register factories in DI modules and scopes, write boolean preferences, show
 * dialogs, launch coroutines, interpolate floats, switch views and pass change notices on. Each
 * helper stands alone, with no state shared between calls.
 */
package app.core;

import android.content.SharedPreferences;

public final class SignInUtils {
    private SignInUtils() {
    }

    /** Adds the request to the scope as a singleton. */
    public static Job send(JobRequest request, JobScope scope) {
        // The job is added to the scope before it is returned, so the caller holds the same
        // instance the scope does.
        Job job = new Job(request, 1);
        scope.addFactory(job);
        return job;
    }

    /** Adds the definition to the module as a singleton. */
    public static InstanceFactory createAndRegister(BeanDefinition definition, Module module) {
        return Definitions.register(definition, module);
    }

    /**
     * Builds a Registration from the request and adds it to the host. It returns that same
     * instance.
     */
    public static Registration createAndRegister(RegistrationRequest request, Host host) {
        Registration registration = new Registration(request);
        host.addFactory(registration);
        return registration;
    }

    /** Wraps a registered factory for the bind helpers, running the options lambda first if there is one. */
    public static ModuleDefinition startNewJob(Module module, InstanceFactory factory, Object options) {
        return DefinitionOptions.withOptions(new ModuleDefinition(module, factory), options);
    }

    public static void putBooleanPref(SharedPreferences prefs, String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, with
        // no success result.
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Shows the dialog the block fills through the dialog dispatcher (a DialogController). */
    public static DialogHolder fetchValue(Object dispatcher, kotlin.jvm.functions.Function1 block) {
        // The dispatcher must be a DialogController or the cast throws ClassCastException. The
        // first argument to show is null.
        return ((DialogController) dispatcher).show(null, block);
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        // Does the same as putBooleanPref: both names lead to one write.
        putBooleanPref(prefs, key, value);
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    /** Linear interpolation written as (end - start) * fraction + offset; callers pass start as the offset. */
    public static float lerp(float end, float start, float fraction, float offset) {
        // Example: end 10, start 2, fraction 0.5 and offset 2 give (10 - 2) * 0.5 + 2 = 6. A
        // fraction of 0 returns the offset and a fraction of 1 returns end - start + offset.
        return (end - start) * fraction + offset;
    }

    /** Runs the request for the scope's owner and hands back its answer. */
    public static Object performRequest(kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function0<?> request) {
        // The request runs at once on the calling thread, and its answer, null included, is
        // returned as is.
        return request.invoke();
    }

    /** Launches the task in the scope. */
    public static kotlinx.coroutines.Job execute(kotlinx.coroutines.CoroutineScope scope, Function2 task) {
        // Returns the launched Job so the caller can cancel or join the task.
        return CoroutineLauncher.launch(scope, null, 0, task, 3);
    }

    /**
     * Carries the transition out at once: the source leaves and the target shows; animate is
     * taken by the default-argument mask alone.
     */
    public static void finishTransition(android.view.ViewGroup target, android.view.ViewGroup source, boolean animate, Object options, int mask) {
        // The source is hidden before the target is shown, so the two are never visible together.
        // GONE also frees the source's layout space.
        source.setVisibility(android.view.View.GONE);
        target.setVisibility(android.view.View.VISIBLE);
    }

    /** Hands a change notice to the sink that listens for it. */
    public static void notifyChange(Object sink, Object change) {
        // A sink that is not a Function1, null included, is skipped, and the change is dropped
        // without error.
        if (sink instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1) sink).invoke(change);
        }
    }
}
