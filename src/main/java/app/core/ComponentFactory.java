/*
 * Creates a new component of the chosen kind on every create call. Nothing is cached, so two calls
 * with the same kind return two separate instances. The static build helper is independent of kind
 * and wraps a context.
 */
package app.core;

/** The definition lambda of the usage-breaker module's components (ActivityActionHandler case 11): kind picks the type. */
public final class ComponentFactory implements Continuation {
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    /** A component over the given context, its values taken from source. */
    public static Object build(ValueSource source, android.content.Context context) {
        // source is not read; the result always wraps only the context.
        return new ContextHolder(context);
    }

    @Override
    public Object create(Object scope, Object parameters) {
        // scope and parameters are not read; kind alone decides the type.
        switch (kind) {
            case 0: return new SessionRecorder();
            case 1: return new ScreenTimeCounter();
            case 2: return new BreakerController();
            case 3: return new FocusModeManager();
            case 4: return new SurveyManager();
            case 5: return new NotificationLimiter();
            case 6: return new UsageReportBuilder();
            case 7: return new WeeklyDigest();
            case 8: return new DailyDigest();
            case 9: return new UsagePermissionChecker();
            case 10: return new DebugUsageLogger();
            case 11: return new UsageSyncScheduler();
            case 12: return new BreakerOverlay();
            case 13: return new FocusScheduleStore();
            case 14: return new OnboardingStore();
            case 15: return new SurveyStore();
            case 16: return new FeedbackStore();
            case 17: return new RatingPromptStore();
            case 18: return new AppLimitStore();
            case 19: return new UsageTracker();
            case 20: return new DowntimeStore();
            case 21: return new BedtimeStore();
            case 22: return new StreakCounter();
            case 23: return new DigestFormatter();
            case 24: return new UsageNotifier();
            case 25: return new PauseTimer();
            case 26: return new PickupCounter();
            case 27: return new ScreenOnTracker();
            case 28: return new AppCategoryResolver();
            // Kind 29, and any kind outside 0 to 28 including negatives, falls here and yields a
            // CategoryStore.
            default: return new CategoryStore();
        }
    }
}
