package app.core;

/** What the experiment flags are asked for (InviteExperimentFlags, as the DI graph registers it). */
public interface ExperimentFlagsSource {
}
