package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import dralalio.launcher.R
import dralalio.launcher.preview.PreviewScrollbarView
import dralalio.launcher.text.TextScaleController
import dralalio.launcher.themes.ArtistInformation
import dralalio.launcher.themes.ArtistSignature
import dralalio.launcher.themes.ThemeSettings
import dralalio.launcher.ui.LoadingAnimationView
import coil3.asDrawable
import coil3.imageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.size.Size
import com.google.android.material.button.MaterialButton
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View holder to display theme preview information.
 */
class ThemePreviewViewHolder(
    /** The adapter that owns this view holder */
    private val adapter: ThemePreviewAdapter,

    root: View,

    /** The current layout inflater */
    inflater: LayoutInflater
  ) : ViewHolderBase(root) {

  /** The parent job of all work started by this view holder */
  private val parentJob: Job = adapter.lifecycleScope.coroutineContext.job

  /** The view context */
  val context: Context = root.context

  /** The at a glance row currently added to the preview list */
  private var previewHolder: PreviewRow? = null

  /** The theme background image */
  private val themeBackground: ImageView = root.findViewById(R.id.theme_background)

  /** The loading animation */
  private val loadingAnimation: LoadingAnimationView = root.findViewById(R.id.loading_animation_view)

  /** The error text view */
  private val errorTitle: TextView = root.findViewById(R.id.error_title_text_view)

  /** The wrapper scroll view */
  private val scrollbar: PreviewScrollbarView = root.findViewById(R.id.scroll_view)

  /** The main preview container in which all preview views will be added */
  private val previewList: ViewGroup = root.findViewById(R.id.theme_preview_list)

  /** The scope running the work for the current bound item */
  var boundJob: CoroutineScope? = null

  /** The current bound item */
  var boundItem: Any? = null

  /** The holder for the Pro badge icon */
  private val proBadgeIcon: ImageView = root.findViewById(R.id.pro_badge_icon)

  /** The holder for the Pro badge background */
  private val proBadgeBackground: View = root.findViewById(R.id.pro_badge_background)

  /** The error that occurred attempting to load the view */
  var errorLoad: Throwable? = null

  /** The chip that appears when the theme cannot be applied as it is */
  private val applyStateChip: MaterialButton = root.findViewById(R.id.apply_state_chip)

  /** The image view that will render the theme signature */
  private val signatureImage: ImageView = root.findViewById(R.id.signature_image_view)

  /** The preview controller that will render the current preview */
  private val previewController = PreviewController(adapter.theme, scrollbar, previewList, inflater)

  companion object {
    const val initialIndex = 0
  }

  init {
    // Clip the preview to its outline
    root.outlineProvider = PreviewOutlineProvider(adapter)
    // Clipping to the outline keeps the background and row inside the preview's rounded shape.
    root.clipToOutline = true

    StringFormatter.dimensionPixelSize(context, R.dimen.default_clock_text_size)
  }

  /**
   * Loads the background of the preview for [dq].
   */
  private suspend fun loadBackground(
      dq: PreviewItem,
      source: BackgroundSource,
      scope: CoroutineScope,
      options: BackgroundOptions
  ) {
    // The badge is colored in a child of the item scope, so it runs alongside the background image
    // load instead of delaying it.
    scope.launch {
      try {
        updateProBadge(source.loadDrawable(context, options))
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        errorLoad = e
        errorTitle.visibility = View.VISIBLE
      }
    }
    loadBackgroundImage(context, source, onLoaded = { drawable -> themeBackground.setImageDrawable(drawable) })
  }

  /**
   * Renders the at a glance row of [dq] into the preview list, reusing the current row
   * when it has the same layout.
   */
  private suspend fun bindAtAGlance(dq: PreviewItem) {
    val group = previewList
    val c = adapter
    val fontLoader = c.fontLoader

    // Load the layout of the at a glance style
    val typefaces = fontLoader.typefaces
    val style = c.atAGlanceStyles.find(dq.atAGlanceStyleId)
        ?: throw IllegalArgumentException("Unknown at a glance style id: " + dq.atAGlanceStyleId)
    val layout = c.atAGlanceLoader.load(style, typefaces).getOrThrow()

    // Rows are pooled per view type and layout
    val key = viewType shl 16 or layout.layoutId()
    var row = previewHolder
    var isNew = true
    // A cached row is kept only when its key, built from the view type in the high bits and the
    // layout id in the low 16 bits, matches. Otherwise it is detached and returned to the pool
    // before a replacement is taken.
    if (row != null && row.key != key) {
      group.removeView(row.view)
      previewHolder = null
      c.viewPool.release(row)
      row = null
    }
    if (row == null) {
      // A pooled row is preferred. A new row is created only when the pool has none for this key.
      row = c.viewPool.acquire(key) as? PreviewRow ?: c.viewFactory.create(group, key) as PreviewRow
      previewHolder = row
    } else {
      isNew = false
    }

    // This runs after previewHolder is set, so the padding reaches the row being bound now.
    updateTopPadding(c.displaySize.value.height, dq.settings.topPaddingScale)

    // Apply the font of the theme
    val font = fontLoader.load(dq.fontSettings).getOrThrow()
    val textScale = (c.textScaling as TextScaleController).currentTextScale()
    val fontSpec = FontSpec(font.typeface(), font.textScale() * textScale)
    row.bindLayout(layout, c, dq.atAGlanceSettings)
    row.bindFont(fontSpec, layout)
    row.bindContent(dq.atAGlanceContent, dq.atAGlanceSettings, layout)
    // Only a newly acquired row is added, at the top of the list. A reused row is already
    // attached, and adding it again would throw.
    if (isNew) {
      group.addView(row.view, 0)
    }
  }

  /**
   * Colors the Pro badge to stand out from the top-right corner of [drawable].
   */
  private suspend fun updateProBadge(drawable: Drawable) {
    val context = context
    // The bitmap conversion runs off the main thread because it can be costly for large images.
    val bitmap: Bitmap = withContext(Dispatchers.Default) { drawable.toBitmap() }

    // Sample the color of the top-right corner of the image
    val width = bitmap.width
    val d = width.toDouble()
    // The sampled region is a square of a quarter of the width at the top-right corner. A width of
    // 400 gives Rect(300, 0, 400, 100).
    val d1 = 0.25 * d
    val sampledColor = ThemeUtil.dominantColor(
        bitmap,
        region = Rect((d - d1).roundToInt(), 0, width, d1.roundToInt())
    )

    // The badge color is the wallpaper foreground color at 80% alpha, which is 204 of 255.
    val badgeColor = ThemeUtil.withAlpha(AttrResolver.resolveColor(context, R.attr.onWallpaperColor), (255 * 0.8f).toInt())
    val isNightMode = AttrResolver.isNightMode(context)
    val backgroundColor = ThemeUtil.ensureContrast(
        ColorTone.fromArgb(sampledColor).shift(0.1).toArgb(),
        badgeColor,
        if (isNightMode) 2 else 1,
        false,
        5.0
    )

    // Update the badge background and icon
    proBadgeBackground.background = BadgeDrawables.create(backgroundColor, -45F, 0.25F, 1F)
    val icon = tintDrawable(context.getDrawable(R.drawable.ic_ip_act_niagara_pro), badgeColor)
    proBadgeIcon.setImageDrawable(ContainerDrawable.wrap(icon, context))
  }

  /**
   * Loads the artist signature for the theme preview.
   */
  private suspend fun loadSignature(dq: PreviewItem) {
    val view = signatureImage
    view.setImageDrawable(null)

    // Get the signature
    val artistInformation: ArtistInformation = dq.artist ?: return
    val artistSignature: ArtistSignature = artistInformation.signature ?: return

    // Request the signature image at the size of the image view
    val request = when (val source = artistSignature.source) {
      is ImageSignatureSource -> ImageRequest.Builder(context)
          .data(source.data)
          .memoryCacheKey(source.cacheKey)
          .diskCacheKey(source.cacheKey)
    }
        .target(onSuccess = { image -> view.setImageDrawable(image.asDrawable(context.resources)) })
        .allowHardware(false)
        .size(Size(view.layoutParams.width, view.layoutParams.height))
        .build()

    // Failures are turned into an exception, so the catch in bind shows the error title.
    val result = context.imageLoader.execute(request)
    if (result is ErrorResult) {
      throw StringFormatter.asException(result)
    }
  }

  /**
   * Applies the font and text scale of the theme to the preview.
   */
  private suspend fun applyFont(dq: PreviewItem) {
    val c = adapter

    // Load the font
    val sr = c.fontLoader.load(dq.fontSettings).getOrThrow()

    // Get the current text scale
    val f = (c.textScaling as TextScaleController).currentTextScale()

    // Compute the label and clock scales
    val f1 = sr.textScale() * f
    val f2 = sr.clockScale() * f

    val regular: Typeface = sr.typeface()
    val medium: Typeface = sr.typeface()

    // Update the clock
    val clock = previewController.clock as ClockPreview
    clock.textView.typeface = medium
    clock.scale = f2
    clock.updateTextSize()

    // Resize all labels, starting from their original text size
    for (label in previewController.labels) {
      val textView = label.textView
      textView.setTypeface(regular, regular.style)
      // The unscaled size is stored once in a tag, so every bind scales from the original size.
      // For example, 40px at scale 1.25 gives 50px each time instead of compounding to 62.5px.
      var originalSize = textView.getTag(R.id.original_text_size) as? Float
      if (originalSize == null) {
        originalSize = textView.textSize
        textView.setTag(R.id.original_text_size, originalSize)
      }
      // At scale 1 a label already at its original size is not touched. The first bind only
      // records the original size here.
      if (f1 == 1.0F && textView.textSize == originalSize) {
        continue
      }
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalSize * f1)
    }
  }

  /**
   * Binds a provided [PreviewItem] to the view.
   */
  override fun bind(item: Any?) {
    // Binding the same item again does nothing, so running loads are not restarted.
    if (item != boundItem) {
      // Update the bound item
      boundItem = item

      // Cancel the work for the previous item
      boundJob?.cancel()

      // Create a new coroutine scope for the work of this item
      val scope = CoroutineScope(Job(parentJob) + Dispatchers.Main)
      // Each item gets its own scope as a child of the adapter's lifecycle job. Cancelling one
      // item's work leaves the other holders running, and everything stops with the lifecycle.
      val dq = item as PreviewItem
      val c = adapter

      // Keep the top padding in line with the display size
      c.displaySize.onEach { updateTopPadding(it.height, dq.settings.topPaddingScale) }.launchIn(scope)

      // Load the preview
      scope.launch {
        loadingAnimation.visibility = View.VISIBLE
        try {
          loadBackground(dq, c.backgroundSource, this, c.backgroundOptions)
          bindAtAGlance(dq)
          applyFont(dq)
          loadSignature(dq)
        } catch (e: CancellationException) {
          throw e
        } catch (e: Throwable) {
          // Show the error
          errorLoad = e
          errorTitle.visibility = View.VISIBLE
        } finally {
          // The loading animation is hidden on success, on error and on cancellation alike.
          loadingAnimation.visibility = View.GONE
        }
      }

      // Check if desktop labels are hidden
      val settings: ThemeSettings = dq.settings
      // The label visibility ordinal maps as follows: 0 follows the launcher preference, 1 always
      // shows labels, and 2 always hides them.
      val hideLabels = when (settings.labelVisibility.ordinal) {
        0 -> c.preferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false)
        1 -> false
        2 -> true
        else -> throw NoWhenBranchMatchedException()
      }
      previewController.setLabelsHidden(hideLabels)
      previewController.setIconStyle(settings.iconStyle)

      // Check if the theme cannot be applied as it is
      val restriction = dq.applyState as? ApplyRestriction
      // Only an ApplyRestriction yields a chip, and NoApplyRestriction yields none.
      val chip = if (restriction != null) {
        when (restriction) {
          is BeyondFreeLimit -> ChipContent(
              textResource = R.string.theme_beyond_free_limit_chip_label,
              drawableResource = R.drawable.ic_ip_act_niagara_pro
          )
          is ContainsProFeatures -> ChipContent(
              textResource = R.string.theme_contains_pro_features_chip_label,
              drawableResource = R.drawable.ic_ip_act_niagara_pro
          )
          is MissingIconPack -> ChipContent(
              textResource = R.string.theme_missing_icon_pack_chip_label,
              drawableResource = R.drawable.ic_ip_act_info
          )
          is NoApplyRestriction -> null
        }
      } else {
        null
      }

      // Show the chip only if there is a restriction to report
      applyStateChip.visibility = if (chip == null) View.GONE else View.VISIBLE
      if (chip != null) {
        applyStateChip.setText(chip.textResource)
        applyStateChip.setIconResource(chip.drawableResource)
        applyStateChip.setOnClickListener { c.showApplyRestriction(restriction) }
      } else {
        // The listener is cleared when there is no chip, so a reused holder cannot show a previous
        // item's restriction.
        applyStateChip.setOnClickListener(null)
      }

      // Set up the artist signature click listener
      signatureImage.setOnClickListener { c.showArtistInformation(dq) }

      // The scope is stored so that the next bind or unbind can cancel it.
      boundJob = scope
    }
  }

  /**
   * Unbind cancels the item work first, so a running load cannot write into the row after it has
   * gone back to the pool.
   */
  override fun unbind() {
    // Cancel
    boundJob?.cancel()
    boundJob = null

    // Unset the item
    boundItem = null

    // Unset the render target
    previewHolder?.let {
      // Remove the view
      previewList.removeView(it.view)

      // Unset the holder
      previewHolder = null

      // Release the holder back to the pool
      adapter.viewPool.release(it)
    }

    // Unset the last error load
    if (errorLoad != null) {
      // The error title is hidden only if an error was recorded, leaving the holder clean for its
      // next item.
      errorTitle.visibility = View.GONE
      errorLoad = null
    }
  }

  /**
   * Updates the top padding of the at a glance row for a screen of height [i],
   * scaling the default padding by [f].
   */
  private fun updateTopPadding(i: Int, f: Float) {
    val insetsSource = adapter.insetsSource
    val systemBars = (insetsSource as WindowInsetsSource).systemBars
    val bottom = systemBars.bottom
    val context = context

    // Get the desired top padding
    val desiredPadding = (WindowInsetsSource.defaultTopPadding(context, i, bottom).coerceIn(
        StringFormatter.dimensionPixelSize(context, R.dimen.favorites_top_padding_min_default),
        StringFormatter.dimensionPixelSize(context, R.dimen.home_screen_top_padding_max)
    ) * f).roundToInt()

    // Get the minimum padding
    val minPadding = StringFormatter.dimensionPixelSize(context, R.dimen.favorites_top_padding_min)

    // Get the largest padding that fits between the top insets and the bottom
    val zx = insetsSource as WindowInsetsSource
    // This is the height left below the larger of the status bar and cutout insets and above the
    // bottom bar. For example, with i = 2000, top 80, cutout 100 and bottom 120, the result is
    // 1780.
    val i1 = i - max(zx.systemBars.top, zx.displayCutout.top) - systemBars.bottom
    // The maximum is never below the minimum, because coerceIn throws when the range is empty.
    val maxPadding = if (i1 < minPadding) minPadding else i1

    // The scaled default padding is clamped between the minimum and the space actually available.
    val r1 = desiredPadding.coerceIn(minPadding, maxPadding)

    // Update the padding
    previewHolder?.view?.let { view ->
      Delays.setPaddingTop(view, r1)
    }
  }
}
