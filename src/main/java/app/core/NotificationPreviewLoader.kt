/*
 * Loads the icon and label for the avatar holder's source and shows the icon, then pauses and
 * fades in the preview container. It then fills in the preview title and reveals the send-now
 * button with its divider. Each step waits for the one before it, so the text changes only after
 * the fade has ended.
 */
package app.core

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope

class NotificationPreviewLoader(
    private val avatarHolder: BadgeHolder,
    private val avatarView: ImageView,
    private val previewContainer: ViewGroup,
    private val previewHolder: DialogHolder,
    private val previewTitle: TextView,
    private val sendNowButton: AppCompatTextView,
    private val buttonDivider: View,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // AvatarLoader is tried first; only when it yields null does NotifyTask run on
        // Contexts.Default, and if that also yields null the method throws, so none of the view
        // updates below happen.
        val iconAsset = AvatarLoader.load(avatarHolder.source)
            ?: ContextSwitcher.withContext(Contexts.Default,
                NotifyTask(avatarHolder.source as ProfileHost, 2))
            ?: throw IllegalStateException("Required value was null.")
        val context = avatarView.context

        avatarView.setImageDrawable(iconAsset.loadIcon(context))

        Delays.delay(400L)

        // awaitEnd suspends until the 300 ms fade to full opacity finishes.
        awaitEnd(previewContainer.animate().alpha(1f)
            .setInterpolator(Interpolators.fadeIn)
            .setDuration(300L))

        // Started before the text and visibility changes so they animate together inside
        // previewHolder.root.
        TransitionManager.beginDelayedTransition(previewHolder.root)

        // The title joins the icon's label and a relative time for the current moment through
        // concatenation_middot.
        previewTitle.text = StringFormatter.format(
            previewHolder.activityRef,
            R.string.concatenation_middot,
            sender = iconAsset.label,
            message = RelativeTime(
                previewHolder.activityRef,
                System.currentTimeMillis(),
                12
            ).toText(),
        )
        // The button and its divider are shown together.
        sendNowButton.visibility = View.VISIBLE
        buttonDivider.visibility = View.VISIBLE
        sendNowButton.text = StringFormatter.format(
            previewHolder.activityRef,
            R.string.concatenation_middot,
            R.string.notification_onboarding_button_preview_sender,
            R.string.notification_onboarding_button_preview_message,
        )
    }
}
