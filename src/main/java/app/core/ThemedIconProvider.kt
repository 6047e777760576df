/*
 * Turns a click event into a displayable icon by trying a supplied loader, then the item's own
 * resource, then the environment, and finally a flat theme colour. Any bitmap found is reshaped
 * through a lazily created, cached icon pack. That pack and the themed draw request are the shared
 * state: the release and reset callbacks drop them so the next request rebuilds them for the
 * current theme.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

class ThemedIconProvider(
    private val context: Context,
    options: Categorizer,
    private val source: Tagger,
    private val settings: UsageTimeSource,
    @JvmField val style: WidgetHost,
    private val optionsStore: IconShapeSettings,
    private val theme: ColorConfigState,
) : DispatcherSet, IconPackReleaseListener, ThemeResetListener {

    /**
     * Null means no pack is cached; getIconPack builds one on its next call.
     */
    private var _iconPack: IconPack? = null

    /**
     * Built when the object is created and rebuilt on theme reset, so the dark/light choice made
     * inside reflects the current theme.
     */
    private var drawRequest = buildDrawRequest()

    init {
        // Registers this provider as a listener with both collaborators as soon as it is
        // constructed.
        options.addUpdateIconShapeListener(this)
        source.addReshapeListener(this)
    }

    /**
     * will load icon according to specified priority or fallback to primary color
     * priorities:
     *  1: loader
     *  2: item resource, drawn with the themed draw request
     *  3: environment
     *  4: fallback (primary color)
     */
    suspend fun loadIcon(
        context: Context,
        clickEvent: ClickEvent,
        loader: IconLoader?,
        colors: AvatarShape,
        environment: Environment,
        isExternal: Boolean,
    ): Icon =
        when (clickEvent) {
            is AppItemInfo -> throw IllegalArgumentException(
                "AppItemInfo are not supported"
            )

            else -> {
                val iconSize = source.getIconSize()
                // The loader wins whenever it returns non-null. Only when it is absent or returns
                // null is the item rendered from its resource, and only for a ResourceItem whose
                // resId is non-zero; resId 0 falls through to the environment.
                val icon = loader?.load(
                    context,
                    clickEvent,
                    environment,
                    iconSize,
                    isExternal,
                ) ?: (clickEvent as? ResourceItem)?.resId?.takeIf { it != 0 }?.let { resId ->
                    drawRequest.render(
                        resId,
                        DrawArgs(1),
                        iconSize,
                        IconKey.forItem(clickEvent),
                    )
                }
                // Loader and resource icons never reshape non-adaptive icons, while the
                // environment icon follows the user's shouldReshapeNonAdaptiveIcons setting.
                icon?.let {
                    BitmapIcon(
                        bitmap = getIconPack().reshapeIcon(
                            icon = icon,
                            user = clickEvent.userInfo.user,
                            isThemed = true,
                            avatarShape = colors,
                            shouldReshapeNonAdaptiveIcon = false,
                        )
                    )
                } ?: environment.resolve()?.let { icon ->
                    BitmapIcon(
                        bitmap = getIconPack().reshapeIcon(
                            icon = icon,
                            user = clickEvent.userInfo.user,
                            isThemed = true,
                            avatarShape = colors,
                            shouldReshapeNonAdaptiveIcon = optionsStore.shouldReshapeNonAdaptiveIcons,
                        )
                    )
                } ?: FallbackIcon(AttrResolver.resolveColor(context, R.attr.primaryColorThinAgainstWhite))
            }
        }

    /**
     * Renders a bare resource id with default DrawArgs and an item-less key, bypassing the
     * reshaping done in loadIcon.
     */
    suspend fun loadIconAt(id: Int): Drawable? {
        return drawRequest.render(
            id,
            DrawArgs(),
            source.getIconSize(),
            IconKey(null, id),
        )
    }

    override fun onIconPackRelease() {
        _iconPack = null
    }

    /**
     * Builds the pack on first use and caches it. The require throws IllegalArgumentException
     * while the icon size is 0, so nothing is cached until a size is known.
     */
    fun getIconPack(): IconPackApi = _iconPack ?: run {
        val iconSize = source.getIconSize()
        require(iconSize != 0)
        IconPack(
            context = context,
            settings = settings,
            style = style,
            iconSize = iconSize,
        ).also {
            _iconPack = it
        }
    }

    private fun buildDrawRequest() = ThemedIconDrawRequest(
        request = if (ThemeCheck.isDark()) {
            AnyconsConfig.Outline(
                fillType = AnyconsConfig.Outline.FillType.NO_FILL,
                thickness = AnyconsConfig.Outline.Thickness.BOLD,
            )
        } else {
            AnyconsConfig.Material(
                shade = AnyconsConfig.Material.Shade.VIVID,
                thickness = AnyconsConfig.Material.Thickness.BOLD,
            )
        },
        maskShapeOverride = theme.formatMessage(),
        lifecycleCallbackOverride = theme.themeResetter().callback,
    )

    override fun onThemeReset() {
        // The pack is rebuilt lazily on next use, but the draw request is rebuilt at once.
        _iconPack = null
        drawRequest = buildDrawRequest()
    }
}
