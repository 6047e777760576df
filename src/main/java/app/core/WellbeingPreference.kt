/*
 * A settings page for choosing leisure apps for the usage breaker. The candidate apps are
 * launchable installed apps that are not hidden. They are narrowed to apps with a category ending
 * in "game" or a package on a fixed list, then sorted. A click with nothing selected turns the
 * breaker preference off. Otherwise the click may first start a task that shows a join prompt.
 * With the breaker enabled, back opens the settings activity, finishes this one and may also start
 * a SettingsTask.
 */
package app.core

import android.view.View

import dralalio.launcher.R
import dralalio.launcher.settings.SettingsActivity

import java.util.ArrayList
import java.util.Collections

/**
 * eventSink must be a SettingsFragment, whose fragmentScope goes to the parent; any other type
 * fails the cast during construction.
 */
class WellbeingPreference(
    val breakerEnabled: Boolean,
    val repository: AppRepository,
    promptPending: Prompts,
    val dispatcher: AppDispatcher,
    eventSink: EventSink,
    context: PageContext
) : WallpaperController(
    (eventSink as SettingsFragment).fragmentScope, 1, context, 48
) {
    override fun onClick(view: View) {
        // An empty selection switches the breaker preference off before the normal click runs, so
        // that choice never leaves it enabled.
        if (selection.isEmpty()) {
            PreferenceUtils.putBooleanPref(
                preferences,
                "dralalio.launcher.key.ENABLE_USAGE_BREAKER",
                false
            )
            super.onClick(view)
        } else {
            // checker must be a DefaultPrompts for this cast to succeed.
            val checked = (checker as DefaultPrompts).hasJoined()
            // True once a year has passed since the join prompt was last dismissed.
            val dismissedLongAgo =
                System.currentTimeMillis() - preferences.getLong("dralalio.launcher.key.WELLBEING_INITIATIVE_JOIN_PROMPT_DISMISSED_TIMESTAMP", 0L) >= 31536000000L
            // 31536000000 ms is 365 days. When no timestamp is stored, the default 0 makes the
            // elapsed time the whole current epoch time, so a prompt never dismissed counts as
            // long ago. The task runs only for users who have not joined, and the inherited click
            // is not called here on that branch.
            if (!checked && dismissedLongAgo) {
                TaskLauncher.start(
                    uiScope,
                    null,
                    0,
                    PageTask(
                        this,
                        view,
                        null,
                        11
                    ),
                    3
                )
            } else {
                super.onClick(view)
            }
        }
    }

    /**
     * It is typed as the base Prompts, although onClick needs it to be a DefaultPrompts.
     */
    val checker: Prompts = promptPending

    /**
     * A super call can only be written inside the class, so callSuperOnClick forwards through this
     * private wrapper.
     */
    private fun superOnClick(view: View) {
        super.onClick(view)
    }

    /**
     * With the breaker enabled, back opens settings, finishes the current activity and returns
     * true to consume the event. The SettingsTask starts only if pendingFlag is set, and otherwise
     * the parent decides.
     */
    override fun handleBack(): Boolean {
        if (breakerEnabled) {
            SettingsActivity.start(
                properties,
                null
            )
            activity().finish()
            if (pendingFlag) {
                TaskLauncher.start(
                    pageScope,
                    null,
                    0,
                    SettingsTask(this, null, 1),
                    3
                )
            }
            return true
        }
        return super.handleBack()
    }

    /**
     * It holds a single leisure category, built once per instance from its title and
     * selection-description strings.
     */
    override val categories: List<Category?> = Collections.singletonList<Category?>(
        Category(
            properties,
            R.string.app_category_leisure,
            R.string.app_category_leisure_selection_description
        )
    )

    /**
     * It starts false, and in this class it is only read, by handleBack.
     */
    var pendingFlag = false

    /**
     * Hidden apps are rejected before the launchable-installed-app check.
     */
    override fun isAppAllowed(app: AccountAction): Boolean {
        return !app.hidden && isLeisureCandidate(app)
    }

    /**
     * Each app needs one category lookup, and dispatcher must be an AppDispatcherImpl. The
     * category test is a case-sensitive suffix match, so "puzzle_game" counts but "games" does
     * not. An app with a matching category is kept even if it is not listed, and a listed package
     * is kept whatever its categories.
     */
    override suspend fun filterAllowedApps(list: ArrayList<AccountAction>): List<AccountAction> {
        val apps = ArrayList<AccountAction>()
        for (legacy in list) {
            val packageName = legacy.identity.packageName
            val categories = (dispatcher as AppDispatcherImpl).getCategories(
                packageName,
                CategorySource.DEFAULT
            )

            // An app counts when one of its categories ends in "game" or its package is listed below.
            val hasGameCategory = categories.any { category: String -> category.endsWith("game") }
            // The package must match an entry exactly, including case; any package not spelled
            // exactly as listed gives false.
            val isListed = when (packageName) {
                "com.instagram.android", "reddit.news", "com.zhiliaoapp.musically", "tundrafox.youtube", "com.google.android.youtube", "ml.quietheron.infinityforreddit",
                "ml.quietheron.infinityforreddit.plus", "com.myinsta.android", "com.reddit.frontpage", "com.facebook.katana", "com.averyholt.reddit_sync", "com.android.youtube.premium",
                "com.instapro2.android", "com.instapro.android", "com.twitter.android", "cc.honista.app", "org.brightmoth.tubular", "xyz.blueskyweb.app", "com.futo.platformplayer",
                "com.qidian.QDReader", "com.ninegag.android.app", "com.bilibili.app.in", "com.xingin.xhs", "com.mobile.legends", "app.vger.voyager", "com.jordanvale.reddit", "by.green.tuber", "com.dreamgames.royalkingdom",
                "com.supercell.clashroyale", "com.dts.freefireth", "eu.kanade.tachiyomi.sy", "com.supercell.clashofclans", "com.netease.newspike", "com.access_company.android.sh_jumpplus", "com.brave.browser", "com.radolyn.ayugram", "com.tumblr",
                "com.supercell.brawlstars", "jp.konami.pesam", "com.kwai.video", "com.gabama.monopostolite", "org.ironfoxoss.ironfox", "SilverComet77.NewPipeEnhanced", "ai.socialapps.speakmaster", "org.mozilla.firefox", "eu.kanade.tachiyomi.j2k",
                "com.shopee.ph", "co.feeld", "com.vk.vkvideo", "com.super_toki.giraffe", "com.snapchat.android", "org.mozilla.firefox_beta", "com.shopee.th", "air.com.ubisoft.brawl.halla.platform.fighting.action.pvp", "com.habby.capybara",
                "com.ea.game.pvz2_row", "app.mihon", "com.plebstr.client", "com.RedNexusGamesInc.Peglin", "jp.konami.masterduel", "com.levelinfinite.sgameGlobal", "com.nekki.shadowfight2.paid", "com.dts.freefiremax", "com.loadcomplete.aichainsaw", "com.nvsgames.snap", "com.shopee.my", "com.kiwibrowser.browser", "mark.via.gp", "co.hinge.app", "com.vivaldi.browser", "com.quinn.harmonichackernews", "com.playstack.balatro.android",
                "com.whatsapp", "com.auxbrain.egginc", "com.miHoYo.GenshinImpact", "ee.dustland.android.solitaire", "jp.pokemon.pokemontcgp", "com.habby.archero", "com.tencent.tmgp.sgame", "com.ea.gp.fifamobile", "com.devsisters.ck", "com.rapidfiregames.backpackbrawl", "com.GalacticSlice.OneBitAdventure", "com.kurogame.wutheringwaves.global", "com.hsv.freeadblockerbrowser", "com.gof.global", "com.activision.callofduty.shooter", "be.vrt.vrtnu", "com.grumpyrhinogames.necromerger", "com.anilab.android", "com.world.youcinemobile", "com.gameloft.android.ANMP.GloftA9HM", "com.playstrom.hero.tower", "ai.character.app", "org.adblockplus.browser", "com.Hartwell.Messenger.external", "com.ChillyRoom.DungeonShooter", "com.pronetis.ironball2", "mu.note", "com.gamestar.pianoperfect"
                -> true
                else -> false
            }

            if (hasGameCategory || isListed) {
                apps.add(legacy)
            }
        }
        // Kept apps are returned in AccountAction.ORDER order, not in input order.
        return ListSorting.sorted(apps, AccountAction.ORDER)
    }

    companion object {
        /**
         * Only launchable InstalledAppAction instances qualify; all other AccountAction kinds are
         * rejected.
         */
        fun isLeisureCandidate(app: AccountAction): Boolean {
            return app is InstalledAppAction && app.launchable
        }

        // Lets the click task run the inherited click handler.
        @JvmStatic
        fun callSuperOnClick(page: WellbeingPreference, view: View) {
            page.superOnClick(view)
        }
    }
}
