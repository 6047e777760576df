package b;

import app.core.DialogBuilders;

/** DialogBuilders under the name ChangeEvent calls. */
public abstract class PrefItemFactory extends DialogBuilders {
}
