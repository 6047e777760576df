package b;

import app.core.RenderTarget;

/** Registered by the app module (ChangeEvent) and also resolved as RenderTarget; no caller uses a member. Not app.core.ActionDispatcher, a callback. */
public final class ActionDispatcher implements RenderTarget {
}
