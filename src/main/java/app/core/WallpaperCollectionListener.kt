/*
 * Handles two callbacks for the wallpaper collection screen: fitting its views to system-bar
 * insets, and receiving a picked image Uri. The insets push the header and motion layout below the
 * top bar and lift the bottom guideline and list padding above the bottom bar. A non-null Uri is
 * wrapped in a WallpaperSource and opened in ThemeEditorActivity with a slide animation, with a
 * toast if the launch fails.
 */
package app.core

import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import dralalio.launcher.R
import dralalio.launcher.theming.editor.ThemeEditorActivity
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

class WallpaperCollectionListener(
    val activity: WallpaperCollectionActivity
) : InsetsListener, ResultCallback {

    override fun onApplyWindowInsets(view: View, windowInsets: SystemInsets): SystemInsets {
        val systemBars = windowInsets.impl.getInsets(7)
        val bottomInset = systemBars.bottom
        val topInset = systemBars.top
        val header = this.activity.headerTextView.layoutParams as ViewGroup.MarginLayoutParams
        // The margin is the material36 dimension plus the top inset, so a 36 px dimension with a
        // 24 px inset gives 60 px.
        header.topMargin = ResourceUtils.getDimen(this.activity, R.dimen.material36) + topInset
        this.activity.headerTextView.setLayoutParams(header)
        this.activity.bottomGuideline.setGuidelineEnd(bottomInset)
        val motionLayout = this.activity.motionLayout
        // Only the top padding is replaced; the existing left, right and bottom padding are kept.
        motionLayout.setPadding(motionLayout.getPaddingLeft(), topInset, motionLayout.getPaddingRight(), motionLayout.getPaddingBottom())
        val recyclerView = this.activity.recyclerView
        // Bottom padding is the material8 dimension plus the bottom inset, so the list's last item
        // can scroll above the bottom bar.
        recyclerView.setPadding(
            recyclerView.getPaddingLeft(),
            recyclerView.getPaddingTop(),
            recyclerView.getPaddingRight(), (ResourceUtils.getDimen(this.activity, R.dimen.material8) + bottomInset)
        )
        // The insets are returned unchanged rather than consumed, so they stay available to other
        // handlers.
        return windowInsets
    }

    override fun accept(result: Any?) {
        val uri = result as Uri?
        if (uri != null) {
            val source = WallpaperSource(uri)
            val bundle = Bundle()
            // putParcelable requires WallpaperSource to be Parcelable so it can cross into the new
            // activity through the intent extras.
            bundle.putParcelable("arg_wallpaper_source", source)
            val intent = Intent(this.activity, ThemeEditorActivity::class.java)
            intent.putExtras(bundle)
            intent.sourceBounds = null
            val options = ActivityOptions.makeCustomAnimation(this.activity,
                R.anim.slide_in_bottom, R.anim.slide_out_top)

            try {
                this.activity.startActivity(intent, ActivityOptionsApi.toBundle(options))
            } catch (exception: Exception) {
                Toast.makeText(this.activity, R.string.error_unknown, Toast.LENGTH_SHORT).show()
            }
        }
        // Cleared on every result, including a null Uri or a failed launch.
        this.activity.reloadPending = false
    }
}
