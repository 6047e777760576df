/*
 * A three-argument callback that fills a preview dialog's content view. It puts the name in the
 * header text and an icon in the image view, then returns Unit.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/** Binds a shortcut preview dialog's content: the shortcut's icon and its name. */
public final class PreviewBinder implements TripleFunction {
    public final ShortcutPreview preview;
    public final CharSequence name;

    public PreviewBinder(ShortcutPreview preview, CharSequence name) {
        this.preview = preview;
        this.name = name;
    }

    @Override
    public Object invoke(Object holder, Object content, Object completion) {
        // Only content is read; it must be a View that contains both ids.
        View view = (View) content;
        ((TextView) view.findViewById(R.id.header_text_view)).setText(name);
        // A non-Drawable icon, including null, falls back to the application's own icon loaded
        // through the package manager.
        Drawable icon = preview.icon instanceof Drawable ? (Drawable) preview.icon
                : view.getContext().getApplicationInfo().loadIcon(view.getContext().getPackageManager());
        ((ImageView) view.findViewById(R.id.icon_image_view)).setImageDrawable(icon);
        return kotlin.Unit.INSTANCE;
    }
}
