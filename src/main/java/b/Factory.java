package b;

/** app.core.Factory (Kotlin's Function0) under the name package b implements. */
public interface Factory extends app.core.Factory {
}
