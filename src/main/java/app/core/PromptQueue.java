/*
 * Keeps two parallel lists that enqueue grows together, so one index in types and hosts names one
 * prompt and its host.
 */
package app.core;

import java.util.ArrayList;

/** The prompts a host is to show, in order, each with the host that shows it. */
public final class PromptQueue {
    public final ArrayList<SurveyType> types = new ArrayList<>();
    public final ArrayList<PromptHost> hosts = new ArrayList<>();

    public void enqueue(SurveyType type, PromptHost host) {
        types.add(type);
        hosts.add(host);
    }
}
