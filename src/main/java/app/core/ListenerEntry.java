/*
 * Pairs one survey type with its usage-breaker host. Both are fixed at creation.
 */
package app.core;

/** One survey type an ObserverList listens for, with the host that decides it. */
public final class ListenerEntry {
    public final SurveyType surveyType;
    public final UsageBreakerHost usageHost;

    public ListenerEntry(SurveyType surveyType, UsageBreakerHost usageHost) {
        this.surveyType = surveyType;
        this.usageHost = usageHost;
    }
}
