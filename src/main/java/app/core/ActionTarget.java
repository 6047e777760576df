package app.core;

/** What a link action item leads to beside its link; no caller reads a member of it. */
public interface ActionTarget {
}
