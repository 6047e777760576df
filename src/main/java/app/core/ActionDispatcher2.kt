/*
 * Runs one of thirty behaviours, chosen by caseId, each time invoke is called. Each behaviour
 * casts the stored receiver and the call's argument to the types it needs. Some cases fill in
 * dialogs and sheets for hints, artist credits, backup sharing and global settings. Others write
 * dismissal flags to preferences, rebuild a filter or registry entry, add pricing query parameters
 * to a request builder, or react to named cues from an introduction video. The receiver is fixed
 * at construction and the argument changes per call, so one instance can serve repeated calls to
 * the same case. Results are VoidResult.INSTANCE, a Boolean, or whatever a wrapped callable or
 * transaction block returns.
 */
package app.core

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Vibrator
import androidx.constraintlayout.widget.ConstraintLayout
import dralalio.launcher.R
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Thickness as MaterialThickness
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Outline.Thickness as OutlineThickness
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.OutlineChroma.Thickness as OutlineChromaThickness
import dralalio.launcher.niagarald.NiagaraState
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.theming.ThemeSettings
import dralalio.launcher.themes.ArtistInformation
import java.io.File
import java.util.concurrent.Callable

/**
 * caseId and receiver must match: each branch casts receiver to its own type, so a mismatched pair
 * fails with a ClassCastException on the first call, not when the object is constructed.
 */
class ActionDispatcher2(
    val caseId: Int,
    val receiver: Any
) : Action {
    /**
     * The argument p is cast separately in each branch, so callers must pass the type the chosen
     * case expects. Any caseId outside 0 to 28, negatives included, reaches the final else branch,
     * which treats the receiver as a MostUsedTutorial.
     */
    operator override fun invoke(p: Any?): Any? {
        return when (caseId) {
            // The identity check returns a placeholder when the collection is asked to render
            // itself. Without it, a collection that contains itself would recurse through
            // toString. Any other element, including null, uses p.toString(), which gives "null"
            // for a null reference in Kotlin.
            0 -> if (p === receiver as BaseCollection) "(this Collection)" else p.toString()
            1 -> {
                // AddItemActivity builds the whole dialog; this branch only adapts the two
                // arguments and returns VoidResult.
                AddItemActivity.buildDialog(receiver as AddItemActivity, p as DialogController)
                VoidResult.INSTANCE
            }
            2 -> {
                val hint = receiver as FavoritesHint
                val dialog = p as DialogController
                val context = dialog.context
                // The no-favorites dialog takes three calls: a message made of a header plus an
                // explanation, a positive button with a null action, and a negative button that
                // carries the hint onward.
                DialogBuilders.setMessage(
                    dialog,
                    Appenders.addSectionHeader(
                        context,
                        R.string.dialog_no_favorites_title,
                        dialog,
                        R.string.add_to_favorites_explanation
                    ),
                    6
                )
                DialogBuilders.configureDialog(
                    dialog,
                    context.getText(R.string.dialog_no_favorites_positive),
                    null, false, false, null, 62
                )
                // The negative button runs ActionContinuation(hint, null, 0). Cases 11 and 28
                // build the same continuation type and differ only in the last argument, 1 and 7.
                DialogBuilders.showErrorDialog(
                    dialog,
                    context.getText(R.string.dialog_no_favorites_negative),
                    ActionContinuation(hint, null, 0),
                    2
                )
                VoidResult.INSTANCE
            }
            3 -> {
                val layers = p as AnimatedView
                // Cases 3, 4 and 5 share one rule. THIN adds one layer at 0.2f. BOLD adds that
                // same layer plus a second at 0.3f whose third argument is 150 instead of 0.
                when (receiver as OutlineThickness) {
                    OutlineThickness.THIN -> layers.addLayer(0.2f, 1, 0)
                    OutlineThickness.BOLD -> {
                        layers.addLayer(0.2f, 1, 0)
                        layers.addLayer(0.3f, 1, 150)
                    }
                }
                VoidResult.INSTANCE
            }
            4 -> {
                val layers = p as AnimatedView
                // Same layer rule as case 3, applied to the outline chroma thickness.
                when (receiver as OutlineChromaThickness) {
                    OutlineChromaThickness.THIN -> layers.addLayer(0.2f, 1, 0)
                    OutlineChromaThickness.BOLD -> {
                        layers.addLayer(0.2f, 1, 0)
                        layers.addLayer(0.3f, 1, 150)
                    }
                }
                VoidResult.INSTANCE
            }
            5 -> {
                val layers = p as AnimatedView
                // Same layer rule as case 3, applied to the material thickness.
                when (receiver as MaterialThickness) {
                    MaterialThickness.THIN -> layers.addLayer(0.2f, 1, 0)
                    MaterialThickness.BOLD -> {
                        layers.addLayer(0.2f, 1, 0)
                        layers.addLayer(0.3f, 1, 150)
                    }
                }
                VoidResult.INSTANCE
            }
            6 -> {
                // Writes true under the voting-results dismissal key and returns true. Cases 7 and
                // 17 follow the same pattern with their own keys, while the else branch writes
                // false.
                LauncherUtils.putBooleanPref(
                    (receiver as AnyconsVotingResultsTip).prefs,
                    "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED",
                    true
                )
                true
            }
            7 -> {
                LauncherUtils.putBooleanPref(
                    (receiver as AnyconsVotingTip).prefs,
                    "dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED",
                    true
                )
                true
            }
            8 -> {
                // The selection replaces the holder's state, keeping the rest of the filter.
                val state = (receiver as FilterStateHolder).state as FilterState
                // Every field after the new set is copied from the current state in constructor
                // order. A field added to the state must also be passed here, or this rebuild
                // cannot carry it over.
                receiver.state = FilterSelection(
                    p as Set<*>,
                    state.source,
                    state.sorting,
                    state.grouping,
                    state.layout,
                    state.columns,
                    state.showHidden,
                    state.showLabels,
                    state.position,
                    state.revision
                )
                VoidResult.INSTANCE
            }
            9 -> {
                // The credits dialog sets the title first. It then binds the signature layout
                // through ContentDispatcher(4, information) and builds a message with the artist's
                // name filled in.
                val information = receiver as ArtistInformation
                val dialog = p as DialogController
                val context = dialog.context
                dialog.setTitle(context.getText(R.string.artist_credits_title))
                dialog.setCustomView(
                    R.layout.dialog_content_artist_signature,
                    ContentDispatcher(4, information)
                )
                DialogBuilders.setMessage(
                    dialog,
                    TextFormatter.format(
                        context,
                        R.string.artist_credits_designed_by_message,
                        FormatArgs(3, information.name)
                    ),
                    6
                )
                // The see-more button appears only when the artist has a link, so a null link
                // leaves the close button as the only action.
                if (information.link != null) {
                    DialogBuilders.configureDialog(
                        dialog,
                        context.getText(R.string.artist_credits_see_more_button),
                        null, false, false,
                        LinkContinuation(information, null, 0),
                        30
                    )
                }
                // The close button gets a null action.
                DialogBuilders.showErrorDialog(dialog, context.getText(R.string.button_close), null, 6)
                VoidResult.INSTANCE
            }
            10 -> {
                val originalActivity = receiver as ActivityRef
                val originalNavigableManager = originalActivity.navigationManager() as ActivityNavigableManager
                // Back handling tries three steps in order. First it posts a navigation message
                // toward navigationTarget. If that returns false, the activity gets a chance to
                // consume back. Only when both decline does the activity finish. For example,
                // postMessage false and consumeBack false ends in finish().
                if (!LauncherUtils.postMessage(originalNavigableManager, null, true, originalActivity.navigationTarget(), 1)) {
                    if (!originalActivity.consumeBack()) {
                        originalActivity.finish()
                    }
                }
                VoidResult.INSTANCE
            }
            11 -> {
                // Builds the same kind of dialog as case 2, using the hide-apps strings. It then
                // adds an extra positive action.
                val hint = receiver as HiddenAppsHint
                val optimizeAppListDialog = p as DialogController
                val optimizeAppListContext = optimizeAppListDialog.context
                DialogBuilders.setMessage(
                    optimizeAppListDialog,
                    Appenders.addSectionHeader(
                        optimizeAppListContext,
                        R.string.hide_apps_optimize_app_list,
                        optimizeAppListDialog,
                        R.string.hide_apps_explanation_v2
                    ),
                    6
                )
                DialogBuilders.configureDialog(
                    optimizeAppListDialog,
                    optimizeAppListContext.getText(R.string.hide_apps_title),
                    null, false, false, null, 62
                )

                DialogBuilders.showErrorDialog(
                    optimizeAppListDialog,
                    optimizeAppListContext.getText(R.string.button_cancel),
                    ActionContinuation(hint, null, 1),
                    2
                )

                // configureDialog above passed a null action, so the hide-apps behaviour comes
                // only from this ContentDispatcher(5, hint), added after the buttons are
                // configured.
                optimizeAppListDialog.addPositiveAction(ContentDispatcher(5, hint))
                VoidResult.INSTANCE
            }
            12 -> {
                val tip = receiver as DismissibleTip
                // The tip passes itself to its own onDismiss callback. Like the preference-backed
                // dismissals, the case returns true.
                tip.onDismiss.invoke(tip)
                true
            }
            // The callable's result is returned unchanged, so this case can yield any value, and
            // an exception thrown by call() reaches the caller.
            13 -> (receiver as Callable<*>).call()
            14 -> {
                // SheetContent fills the sheet from the source; this branch adds nothing of its
                // own.
                SheetContent.populate(receiver as SheetSource, p as DialogBuilder)
                VoidResult.INSTANCE
            }
            15 -> {
                val hint = receiver as DeepSearchHint
                val dialog = p as DialogController
                // Full width is set on the controller before any content is added.
                dialog.fullWidth = true
                DialogBuilders.setMessage(
                    dialog,
                    Appenders.addSectionHeader(
                        dialog.context,
                        R.string.deep_search,
                        dialog,
                        R.string.deep_search_description
                    ),
                    6
                )
                // The dialog shows the hint's setting. Then setDismissAction(null) sets the
                // dismiss action to null.
                DialogBuilders.showDialog(dialog, hint.setting, false, 6)
                dialog.setDismissAction(null)
                VoidResult.INSTANCE
            }
            16 -> {
                val hint = receiver as AppOptionsHint
                val dialog = p as DialogController
                val context = dialog.context
                // The message substitutes the app's label into the explanation. The single
                // show-me-how button gets a null action.
                dialog.setTitle(context.getText(R.string.app_options_edit_icon_or_name))
                DialogBuilders.setMessage(
                    dialog,
                    context.getString(
                        R.string.app_options_edit_icon_or_name_explanation_v2,
                        hint.app.label
                    ),
                    6
                )
                DialogBuilders.configureDialog(
                    dialog,
                    context.getText(R.string.button_show_me_how),
                    null, false, false, null, 62
                )
                VoidResult.INSTANCE
            }
            17 -> {
                LauncherUtils.putBooleanPref(
                    (receiver as DiscoverySurveyTip).prefs,
                    "dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED",
                    true
                )
                true
            }
            18 -> {
                val cache = receiver as JournalCache
                // Only sets the flag; nothing in this dispatcher clears it.
                cache.hasJournalErrors = true
                VoidResult.INSTANCE
            }
            19 -> {
                (receiver as ErrorTrackingSink).hasErrors = true
                VoidResult.INSTANCE
            }
            // Whatever the transaction block returns for this scope is returned directly.
            20 -> (receiver as TransactionBlock).execute(p as UpdateScope)
            21 -> {
                val update = receiver as ItemStyleUpdate
                val scope = p as UpdateScope
                (scope.registry.find(update.key) as RegistryEntry).copyParams().apply {
                    val snapshot = update.styleSource.current()
                    // Bit 0x1000 is set when the update is disabled and cleared when enabled,
                    // leaving the other bits alone. For example, flags 0x0003 disabled become
                    // 0x1003, and 0x1003 enabled become 0x0003.
                    flags = if (!update.enabled)
                        flags or 0x1000
                    else flags and 0x1000.inv()
                    // The style comes from the single snapshot read above, so flags and style are
                    // committed from the same moment.
                    style = snapshot.style
                    scope.commit(this)
                }
                VoidResult.INSTANCE
            }
            22 -> {
                val request = receiver as PricingOverviewRequest
                val builder = p as PurchaseOptionsBuilder
                // The base URL must be applied before the path segments, which are appended in
                // order to give external-purchases then pricing.
                ApiRequestsKt.applyBaseUrl(builder, true)
                builder.addPathSegment("external-purchases")
                builder.addPathSegment("pricing")
                val json = QueryEncoder(JsonConfig.instance)
                json.encode(PricingOverviewRequest.serializer(), request)
                // The request is encoded into a LinkedHashMap, so query parameters are added in
                // encoding order. Each key and value is cast to String.
                for ((key, value) in json.values as LinkedHashMap<*, *>) {
                    builder.addQueryParameter(key as String, value as String)
                }
                VoidResult.INSTANCE
            }
            23 -> {
                val controller = receiver as SwitchController
                val checked = p as Boolean
                val lhs = controller.state as SwitchState
                // Only an off-to-on change on an enabled switch is intercepted: it launches a
                // coroutine for the controller and returns false. Every other call returns true.
                // For example, checked=false, enabled=true and p=true gives false, while p=false
                // gives true.
                if (lhs.checked != checked && lhs.enabled && checked) {
                    CoroutineLauncher.launch(controller.scope, null, 0, SwitchContinuation(controller, null, 3), 3)
                    false
                } else true
            }
            24 -> {
                val file = receiver as File
                val sheet = p as DialogBuilder

                // The sheet is expanded, titled, tagged BACKUP and given the share icon before its
                // items are added.
                sheet.expanded = true
                val context = sheet.context
                sheet.setTitle(context.getText(R.string.share_backup), null)
                sheet.tag = "BACKUP"
                sheet.iconRes = R.drawable.ic_ip_act_share
                sheet.showIcon = true
                // The keep-it-private notice is added first, so it sits above the actions header.
                DialogBuilders.addInfoItem(
                    sheet,
                    Any(),
                    context.getText(R.string.backup_share_dialog_keep_it_private_title),
                    context.getText(R.string.backup_share_dialog_keep_it_private_description),
                    sheet.icon(R.drawable.ic_ip_act_shield),
                    null,
                    false,
                    880
                )

                DialogBuilders.addHeader(sheet, context.getText(R.string.header_actions))
                // One share intent for the backup file is used twice: directly for the share item,
                // and as the template for every cloud upload intent.
                val shareIntent = ShareIntents.createShareIntent(context, file /* backup file */, null)
                DialogBuilders.addActionItem(
                    sheet,
                    Any(),
                    context.getText(R.string.share_backup),
                    context.getText(R.string.share_backup_description),
                    sheet.icon(R.drawable.ic_ip_act_share),
                    IntentActionDispatcher(7, shareIntent, sheet),
                    448
                )
                // Queries the activities that handle the share intent and keeps those whose
                // package is in the fixed set of five. Each one kept gets its own copy of the
                // intent, pinned to that package. For example, three handlers with one listed
                // package give one intent.
                val cloudIntents = ArrayList(
                    context.packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
                        .mapNotNull {
                            // The package set is rebuilt for each resolved activity and is used
                            // only for a membership test.
                            val supportedByThisActivity = ArrayUtils.asSet(
                                arrayOf(
                                    "com.google.android.apps.docs", // Google Drive
                                    "com.microsoft.skydrive", // OneDrive
                                    "me.proton.android.drive", // ProtonDrive
                                    "mega.privacy.android.app", // MEGA
                                    "com.nextcloud.client", // Nextcloud
                                )
                            ).contains(it.activityInfo.packageName)
                            if (supportedByThisActivity)
                                Intent(shareIntent).apply { setPackage(it.activityInfo.packageName) }
                            else
                                null
                        }
                )

                // The upload item is added only when at least one listed package handles the share
                // intent.
                if (cloudIntents.isNotEmpty()) {
                    DialogBuilders.addActionItem(
                        sheet,
                        Any(),
                        context.getText(R.string.upload_backup),
                        context.getText(R.string.upload_backup_description),
                        sheet.icon(R.drawable.ic_ip_cat_cloud_storage),
                        IntentActionDispatcher(8, cloudIntents, sheet),
                        448
                    )
                }

                // Both are set after all items, ending the sheet setup; the cancel button gets a
                // null action.
                sheet.closeOnSelect = false
                sheet.setCancelButton(context.getText(R.string.button_cancel), null)
                VoidResult.INSTANCE
            }

            25 -> {
                val screen = receiver as IntroductionVideoScreen
                // p names a cue from the video. A cue with no matching branch does nothing, and
                // the case still returns VoidResult.
                when (p as String) {
                    "terms_in" -> CoroutineLauncher.launch(screen.scope, null, 0, IntroStepAction(1, null, screen), 3)
                    "caption_1_in" -> {
                        // videoCaption must be set before any caption cue arrives, since !! throws
                        // otherwise.
                        screen.videoCaption!!.apply {
                            // The caption starts half its own height below its place. For example,
                            // a height of 200 starts it 100 lower; it then fades in and slides
                            // back to zero.
                            translationY = height * 0.5f
                            alpha = 0.0f
                            animate()
                                .alpha(1.0f)
                                .setDuration(1250)
                                .setInterpolator(AlphaInterpolators.enter)
                            animate()
                                .translationY(0.0f)
                                .setDuration(2000)
                                .setInterpolator(Interpolators.enter)
                        }
                    }
                    "caption_2_in" -> {
                        screen.videoCaption!!.apply {
                            // The second caption reuses the same view: its text changes and its
                            // bottom is constrained to another guideline.
                            setText(R.string.introduction_video_caption_new_home_screen)
                            val params = layoutParams as ConstraintLayout.LayoutParams
                            params.bottomToTop = R.id.guideline_video_bottom_big_phone_2
                            // setLayoutParams is called again after the edit so that the changed
                            // constraint takes effect.
                            setLayoutParams(params)
                            // Translation is reset to zero so the second caption does not keep any
                            // offset from the first.
                            translationY = 0.0f
                            alpha = 0.0f
                            animate()
                                .alpha(1.0f)
                                .setDuration(1250)
                                .setInterpolator(Interpolators.enter)
                        }
                    }
                    "caption_1_out", "caption_2_out" -> {
                        // Both out cues fade the same caption view to transparent.
                        screen.videoCaption!!.animate()
                            .alpha(0.0f)
                            .setDuration(1000)
                            .setInterpolator(Interpolators.exit)
                    }
                    "haptics_bump" -> {
                        // The bump and appear cues each build an effect with createEffect(3, ...)
                        // and a different dispatcher. The spin cue uses the stored spinEffect, and
                        // the tick cue calls tick directly. All four play on the video view.
                        val hapticEffect = (screen.haptics() as HapticFeedbackImpl)
                            .createEffect(3, VibrationPatternDispatcher(26))
                        hapticEffect.perform(screen.videoView)
                    }
                    "haptics_spin" -> {
                        val value = screen.spinEffect.value as VibrationEffectSpec
                        (value as HapticEffect).perform(screen.videoView)
                    }
                    "haptics_tick" -> {
                        (screen.haptics() as HapticFeedbackImpl).tick(screen.videoView)
                    }
                    "haptics_appear" -> {
                        val hapticEffect = (screen.haptics() as HapticFeedbackImpl)
                            .createEffect(3, WaveformDispatcher(0))
                        hapticEffect.perform(screen.videoView)
                    }
                }
                VoidResult.INSTANCE
            }
            26 -> {
                val settings = receiver as GlobalSettingsSheet
                val controller = p as DialogBuilder

                // closeOnSelect is set to false before any item is added.
                controller.closeOnSelect = false
                val context = controller.context

                controller.setTitle(context.getText(R.string.pref_global_settings), null)
                DialogBuilders.addDescription(
                    controller,
                    context.getText(R.string.pref_global_settings_description),
                    false,
                    14
                )
                val colorModeTitle = context.getText(R.string.pref_background_color_mode)
                val describer = settings.themeDescriber as ThemeDescriber
                val themeSettings = describer.themeSettings as ThemeSettings
                // When black is used as the dark theme, the described color mode is joined to that
                // setting's label with the middot string. For example, a mode described as Dark
                // becomes Dark, a middot, then the black-theme label; otherwise the description is
                // used alone.
                val colorModeSummary = describer.describe(themeSettings.colorMode()).let { colorMode ->
                    if (themeSettings.useBlackAsDarkTheme) {
                        describer.context.getString(
                            R.string.concatenation_middot,
                            colorMode,
                            describer.context.getText(R.string.pref_use_black_as_dark_theme)
                        )
                    } else {
                        colorMode
                    }
                }
                DialogBuilders.addActionItem(
                    controller,
                    Any(),
                    colorModeTitle,
                    colorModeSummary,
                    controller.icon(R.drawable.ic_ip_act_dark_theme),
                    ContentDispatcher(14, settings),
                    464
                )

                val statusBarTitle = context.getText(R.string.pref_hide_status_bar)
                val statusBarIcon = controller.icon(R.drawable.ic_ip_act_eye_crossed)
                val statusBarToggle = StatusBarToggleDispatcher(1, settings, controller)
                // The status bar switch shows on only when the status bar state is hideable and
                // the preference is true. A non-hideable state shows off whatever the preference
                // says.
                val statusBarHidden = (settings.niagaraState as NiagaraState).statusBarState().hideable
                        && settings.hideStatusBar.get() as Boolean
                DialogBuilders.addSwitchItem(
                    controller,
                    Any(),
                    statusBarTitle,
                    null,
                    statusBarIcon,
                    statusBarToggle,
                    statusBarHidden,
                    292
                )

                // The three SettingSwitchHandler switches are told apart by their index, 0 to 2.
                // The scrollbar reads isEnabled(), while the other two read get().
                DialogBuilders.addSwitchItem(
                    controller,
                    Any(),
                    context.getText(R.string.pref_hide_scrollbar),
                    context.getText(R.string.pref_hide_scrollbar_description_v2),
                    controller.icon(R.drawable.ic_ip_act_eye_crossed),
                    SettingSwitchHandler(settings, 0),
                    settings.hideScrollbar.isEnabled(),
                    416
                )

                DialogBuilders.addSwitchItem(
                    controller,
                    Any(),
                    context.getText(R.string.pref_hide_favorites_labels_v2),
                    context.getText(R.string.pref_hide_favorites_labels_summary_v3),
                    controller.icon(R.drawable.ic_ip_act_eye_crossed),
                    SettingSwitchHandler(settings, 1),
                    settings.hideFavoritesLabels.get() as Boolean,
                    416
                )

                // The tint-wallpaper switch is added only when Platform.isModernSdk() is false.
                if (!Platform.isModernSdk()) {
                    DialogBuilders.addSwitchItem(
                        controller,
                        Any(),
                        context.getText(R.string.pref_tint_wallpaper),
                        context.getText(R.string.pref_tint_wallpaper_summary_v2),
                        controller.icon(R.drawable.ic_ip_act_wallpaper),
                        SettingSwitchHandler(settings, 2),
                        settings.tintWallpaper.get() as Boolean,
                        416
                    )
                }

                VoidResult.INSTANCE
            }
            27 -> {
                // HapticFeedbackImpl fills the sheet for the given vibrator; this branch only
                // adapts the arguments.
                HapticFeedbackImpl.describeVibrator(receiver as Vibrator, p as DialogBuilder)
                VoidResult.INSTANCE
            }
            28 -> {
                val recentsGestureHint = receiver as RecentsGestureHint
                val dialogController = p as DialogController
                val context = dialogController.context

                // The recents gesture dialog has a header message and one button. That button's
                // continuation carries the hint with the last argument 7.
                DialogBuilders.setMessage(
                    dialogController,
                    Appenders.addSectionHeader(
                        context,
                        R.string.samsung_recent_gesture_title,
                        dialogController,
                        R.string.samsung_recent_gesture_description
                    ),
                    6
                )

                DialogBuilders.configureDialog(
                    dialogController,
                    context.getText(R.string.button_i_understand),
                    null, false, false,
                    ActionContinuation(recentsGestureHint, null, 7),
                    30
                )
                VoidResult.INSTANCE
            }
            else -> {
                // Clears the in-memory showing flag, then stores false under the show-tutorial
                // key. Like the other preference writes, it returns true.
                val tutorial = receiver as MostUsedTutorial
                tutorial.showing = false
                LauncherUtils.putBooleanPref(tutorial.prefs, "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false)
                true
            }
        }
    }
}
