/*
 * Pairs a prompt-showing screen with the queue of prompts it is to show.
 */
package app.core;

/** A screen that shows prompts; queue holds the prompts it is to show. */
public final class PromptHost {
    public final PromptQueue queue;

    public PromptHost(PromptQueue queue) {
        this.queue = queue;
    }
}
