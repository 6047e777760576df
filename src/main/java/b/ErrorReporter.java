package b;

import app.core.FeedbackSender;

/** Registered by the app module (ChangeEvent) and also resolved as FeedbackSender; no caller uses a member. Not app.core.ErrorReporter, a holder of static helpers. */
public final class ErrorReporter implements FeedbackSender {
}
