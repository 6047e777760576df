/*
 * A category title and description, resolved once from string resources.
 */
package app.core;

import android.content.Context;

/** A group of apps a selection page offers: its title and what to pick. */
public final class Category {
    public final CharSequence title;
    public final CharSequence description;

    public Category(Context context, int titleRes, int descriptionRes) {
        // getText keeps any styling in the resource. That is why both fields are CharSequence, not
        // String.
        this.title = context.getText(titleRes);
        this.description = context.getText(descriptionRes);
    }
}
