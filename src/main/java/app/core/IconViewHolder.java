/*
 * Holds a list row's icon ImageView, found once by id when the holder is built.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;

public final class IconViewHolder extends BaseViewHolder {
   public final ImageView iconView;

   public IconViewHolder(View view) {
      super(view);
      this.iconView = (ImageView) view.findViewById(R.id.icon_image_view);
   }
}
