package b;

/** The callers in package b name app.core.FeatureFlags without an import. */
public final class FeatureFlags extends app.core.FeatureFlags {
    private FeatureFlags() {
    }
}
