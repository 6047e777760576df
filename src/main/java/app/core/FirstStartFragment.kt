/*
 * Runs a first-start onboarding screen that plays an intro video, animates a logo, then reveals
 * terms, an optional analytics opt-in and accept/decline buttons. onViewCreated binds the views,
 * builds a DASH video player and linked legal text, and registers a one-shot global layout
 * listener. That first layout pass may shrink the legal text and then starts page 2 through
 * showPage, which cancels any earlier transition job before launching a new one. Player states
 * flow through a distinct-state filter into a handler. endVideo stops playback, releases audio
 * focus and hides the logo and video before showTerms runs a staggered reveal. The activity's
 * first-start flag is set while the view exists and cleared in onDestroyView.
 */
package app.core

import android.media.AudioManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.media3.exoplayer.dash.DashMediaSource
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.checkbox.MaterialCheckBox
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FirstStartFragment : BaseFragment(R.layout.first_start_fragment),
    ViewTreeObserver.OnGlobalLayoutListener {
    companion object {
        /**
         * DASH manifest address for the intro video; it is played through a DashMediaSource
         * factory, so it has to name an MPD manifest.
         */
        private const val VIDEO_URL = "https://videos.homescreen.example/onboarding.mpd"
    }

    lateinit var progressBar: ProgressBar
    /**
     * Latest page-transition job; showPage cancels it before launching the next one, so at most
     * one transition started here is running.
     */
    var updateStateJob: TaskJob? = null
    lateinit var scope: LifecycleTaskScope
    lateinit var analyticsOptInItem: View
    lateinit var videoCaption: TextView
    lateinit var player: VideoPlayer
    lateinit var firstStartLayout: View
    lateinit var legalText: TextView
    lateinit var surfaceView: SurfaceView
    lateinit var slogan: TextView
    lateinit var termsContainer: View
    /**
     * Set at the very start of showTerms and never reset in this class.
     */
    var textShown = false
    lateinit var termsBody: ViewGroup
    lateinit var fadeOutOverlay: View
    lateinit var positiveButton: TextView
    lateinit var logoView: LottieAnimationView
    lateinit var analyticsCheckBox: MaterialCheckBox
    lateinit var backgroundView: View
    lateinit var videoContainer: ViewGroup
    lateinit var videoFallbackImage: ImageView
    lateinit var negativeButton: TextView

    val settingsStore = koinScope(this).get(SettingsStore::class, null, null) as SettingsStore
    /**
     * Read once at construction; checkNotNull throws if the settings flow has no value yet.
     */
    val navArgs: OnboardingSettings = checkNotNull(settingsStore.settings.value)
    /**
     * Each dependency is resolved on first access under a lock and cast to its concrete type where
     * it is used.
     */
    val webLinks by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FirstStartDependency(this, 0))
    val attributionInfo by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FirstStartDependency(this, 1))
    val injectedStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FirstStartDependency(this, 2))
    val injectedConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FirstStartDependency(this, 3))
    val eventTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FirstStartDependency(this, 4))
    val injectedManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FirstStartDependency(this, 5))
    val app by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FirstStartDependency(this, 6))
    val cronetDatasourceFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FirstStartDependency(this, 7))
    val playerSettings by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FirstStartDependency(this, 8))
    val callbackHolder = CallbackHolder(FragmentCallback(19, this))
    /**
     * Evaluated once at construction; it decides whether the opt-in row is shown and whether the
     * terms body loses its top padding.
     */
    val analyticsOn: Boolean =
        (koinScope(this).get(AnalyticsConfig::class, null, null) as AnalyticsConfig).isOptInSupported()
    /**
     * Starts at 1; the first layout pass moves it to 2.
     */
    var currentPage = 1
    var pageState: PageState = InitialPageState

    suspend fun playLogoIntro() {
        // Only wait when system animations are enabled
        if (animatorDurationScale != 0f) {
            delay(300L)
        }
        // Suspends until the background has faded to full opacity over 1000 ms; only then is the
        // main layout made visible.
        awaitEnd(
            backgroundView.animate().alpha(1f).setInterpolator(fadeInInterpolator).setDuration(1000L).withLayer()
        )
        firstStartLayout.visibility = View.VISIBLE

        val firstColor = appTheme().color(3, ColorSelector(28))
        val secondColor = appTheme().color(3, ColorSelector(29))
        // The two theme colors become stops at 0.56 and 0.65, shared with a cursor by a listener
        // that is added before playAnimation so it receives every update.
        val stops = arrayOf(ColorStop(0.56f, firstColor), ColorStop(0.65f, secondColor))
        val cursor = ColorStopCursor()
        logoView.addAnimatorUpdateListener(LogoColorListener(cursor, stops, this, 2))
        logoView.playAnimation()

        // Wait until the logo animation has finished
        val logo = logoView
        val drawable = logo.drawable
        // Waiting only happens for a CompositionDrawable with animations enabled; otherwise the
        // method returns as soon as the animation is started.
        if (drawable is CompositionDrawable && drawable.animationsEnabled(logo.context)) {
            val animator = drawable.animator
            // If the animator is not running while the drawable is visible, the error is logged
            // and the method returns without suspending.
            if ((animator == null || !animator.running) && drawable.isVisible) {
                logError(IllegalStateException("Animation must be started before calling waitForCompletion to ensure it completes."))
            } else {
                // Suspends on a cancellable continuation that the end listener resumes; the
                // cancellation handler is given the logo and the listener so they can be detached
                // if the coroutine is cancelled first.
                suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                    val continuation = ResumableContinuation(1, interceptedContinuation(uCont))
                    continuation.initCancellability()
                    val listener = AnimationEndListener(logo, continuation, 0)
                    logo.addAnimatorListener(listener)
                    continuation.invokeOnCancellation(RemoveListenerHandler(1, logo, listener))
                    continuation.takeResult()
                }
            }
        }
    }

    suspend fun endVideo() {
        videoContainer.visibility = View.VISIBLE

        val player = player
        val engine = player.engine
        engine.checkPlaybackThread()
        // checkPlaybackThread runs first, so this play-when-ready change is made on the player's
        // thread.
        engine.updatePlayWhenReady(1, false)
        val audioManager = player.audioManager
        if (audioManager != null) {
            val focusRequest = player.audioFocusRequest
            // The stored request is cleared only when abandoning returns GRANTED; on any other
            // result it is kept.
            if (focusRequest != null
                && abandonAudioFocus(audioManager, focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            ) {
                player.audioFocusRequest = null
            }
        }

        // The logo is hidden here only if it is still visible, for example when the video ends
        // before the intro has finished.
        if (logoView.visibility == View.VISIBLE) {
            hideLogo()
        }
        if (surfaceView.visibility == View.VISIBLE) {
            // The overlay fades in over 800 ms to cover the surface; after the surface is gone its
            // alpha is reset to 0 so it is transparent again.
            awaitEnd(fadeOutOverlay.animate().alpha(1f).setInterpolator(fadeOutInterpolator).setDuration(800L))
            surfaceView.visibility = View.GONE
            fadeOutOverlay.alpha = 0f
        }

        videoCaption.alpha = 0f
        val fallback = videoFallbackImage
        fallback.setImageDrawable(fallback.context.getDrawable(R.drawable.onboarding_fallback_image))
        fallback.alpha = 0f
        fallback.visibility = View.VISIBLE
        // The fallback image starts transparent and its slide is given minus 10 dp in pixels, for
        // example -30 px at density 3; the terms appear only after this animation ends.
        awaitEnd(
            slideFadeIn(0f, -(requireContext().resources.displayMetrics.density * 10f), 10, fallback, false)
        )
        showTerms()
    }

    override fun onViewCreated(view: View) {
        val ctx = view.context
        scope = lifecycleScopeOf(viewLifecycleOwner())
        firstStartLayout = view.findViewById(R.id.first_start_layout)
        backgroundView = view.findViewById(R.id.first_start_background)
        logoView = view.findViewById(R.id.logo)
        surfaceView = view.findViewById(R.id.surface_view)
        videoContainer = view.findViewById(R.id.video_container)
        videoFallbackImage = view.findViewById(R.id.video_fallback_image)
        progressBar = view.findViewById(R.id.progress_bar)
        termsContainer = view.findViewById(R.id.terms_container)
        fadeOutOverlay = view.findViewById(R.id.fade_out_overlay)
        positiveButton = view.findViewById(R.id.button_positive)
        negativeButton = view.findViewById(R.id.button_negative)
        videoCaption = view.findViewById(R.id.video_caption)
        slogan = view.findViewById(R.id.slogan)
        termsBody = view.findViewById(R.id.terms_container_body)
        legalText = view.findViewById(R.id.legal_text)
        analyticsOptInItem = view.findViewById(R.id.analytics_opt_in_item)
        analyticsCheckBox = view.findViewById(R.id.analytics_opt_in_checkbox)

        // The layout listener is removed again in onGlobalLayout after the first pass, or in
        // onPause.
        setOnApplyInsetsListener(firstStartLayout, FirstStartInsetsListener(28, this))
        firstStartLayout.viewTreeObserver.addOnGlobalLayoutListener(this)

        val settings = playerSettings as VideoPlayerSettings
        val dataSource = cronetDatasourceFactory as DataSourceProvider
        val mediaSourceFactory = DashMediaSource.Factory(dataSource.factory)
        val videoSurface = surfaceView
        val owner = viewLifecycleOwner()
        // The owner is initialized before its lifecycleRegistry is handed to the player.
        owner.initialize()
        player = VideoPlayer(
            mediaSourceFactory,
            VIDEO_URL,
            videoSurface,
            owner.lifecycleRegistry,
            scope,
            VideoEndCallback(25, this),
            false,
            false,
            settings.minBuffer,
            settings.maxBuffer,
            settings.startBuffer,
        )

        // INVISIBLE rather than GONE keeps these views in measurement, so a layout pass still
        // occurs and legalText.lineCount is valid when onGlobalLayout runs.
        surfaceView.visibility = View.INVISIBLE
        firstStartLayout.visibility = View.INVISIBLE

        (requireActivity() as HomeActivity).fragmentRegistry.register(this)

        val firstStart = requireActivity() as HomeActivity
        // Cleared again in onDestroyView, and the system bars are refreshed after each change.
        firstStart.isFirstStartShown = true

        firstStart.updateSystemBars()

        // Collected in the view-lifecycle scope; the distinct filter drops repeated equal states
        // before they reach the handler.
        collectIn(OnEachFlow(DistinctStateFlow(player.stateFlow), VideoStateHandler(this, null, 29), 2), scope)

        // Turn the privacy policy and terms names inside the legal text into links
        val opener = (webLinks as WebLinks).opener
        val linkCallback = LinkClickCallback(0)
        // Both spans share one callback; the last argument, 0 or 1, separates the privacy link
        // from the terms link.
        val linkSpan = ActionClickableSpan(LegalLinkAction(ctx, opener, linkCallback, 0))
        val linkSpan2 = ActionClickableSpan(LegalLinkAction(ctx, opener, linkCallback, 1))

        val privacyPolicyText = ctx.getString(R.string.terms_privacy_policy)
        val termsText = ctx.getString(R.string.terms_terms_of_service)
        val legalStr = ctx.getString(R.string.terms_text_v2, privacyPolicyText, termsText)

        // Positions are looked up in the formatted string, so a translation may place the two
        // names in either order; for "Read our Privacy Policy and Terms", the privacy span covers
        // 9 to 23.
        val linkStart2 = legalStr.indexOf(termsText)
        val linkStart = legalStr.indexOf(privacyPolicyText)

        val spannedLegalStr = SpannableStringBuilder(legalStr).apply {
            // INCLUSIVE_EXCLUSIVE means text inserted at the span start becomes part of the link,
            // while text inserted at its end does not.
            setSpan(linkSpan, linkStart, linkStart + privacyPolicyText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(linkSpan2, linkStart2, linkStart2 + termsText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        legalText.movementMethod = LinkMovementMethod.getInstance() // Make the links clickable
        legalText.setText(spannedLegalStr, TextView.BufferType.SPANNABLE) // Set the text

        val bgColor = colorOf(ctx, R.color.first_start_background)
        slogan.background = roundedBackground(bgColor, 90f, 0f, .2f)

        if (analyticsOn) {
            // With the opt-in row present, the top padding is set to 0 and the other three sides
            // are kept as they are.
            termsBody.setPadding(termsBody.paddingLeft, 0, termsBody.paddingRight, termsBody.paddingBottom)
            applyInsetPadding(legalText, null, null, null, 11)
        }
    }

    fun appTheme(): AppTheme = app as AppTheme

    fun completeOnboarding() {
        // Throws IllegalStateException when the onboarding settings are not ready.
        check(navArgs.isReady)
        // The deferred path runs in the fragment's lifecycle scope rather than the view scope and
        // returns without tracking any event.
        if (shouldDeferCompletion()) {
            launchTask(lifecycleScopeOf(this), null, 0, FirstStartTask(3, null, this), 3)
            return
        }
        val tracker = eventTracker as EventTracker
        val attribution = attributionInfo as AttributionInfo
        tracker.track(
            OnboardingCompletedEvent(
                attribution.source,
                attribution.medium,
                attribution.campaign,
                attribution.content,
                attribution.term,
                attribution.referrer,
            )
        )
        // The completion event is tracked before this check, so it is recorded even if the
        // fragment has already detached.
        if (!isAttached()) {
            return
        }
        val context = requireContext()
        launchTask(scope, null, 0, FinishOnboardingTask(context, this, null), 3)
    }

    suspend fun showTerms() {
        // 20 dp in pixels, for example 55 px at density 2.75, used for every item in the reveal.
        val offset = 20f * requireContext().resources.displayMetrics.density
        textShown = true
        val clickGuard = ClickGuard()
        // Items are made INVISIBLE before their animation starts so none of them flashes in its
        // final place first.
        termsContainer.visibility = View.VISIBLE
        positiveButton.visibility = View.INVISIBLE
        legalText.visibility = View.INVISIBLE
        if (analyticsOn) {
            analyticsOptInItem.visibility = View.INVISIBLE
        }
        // These animations are not awaited; the 50 ms delays only stagger their starts, so they
        // overlap.
        slideFadeIn(0f, offset, 2, slogan, false)
        delay(50L)

        legalText.visibility = View.VISIBLE
        slideFadeIn(0f, offset, 2, legalText, false)
        delay(50L)

        if (analyticsOn) {
            analyticsOptInItem.visibility = View.VISIBLE
            slideFadeIn(0f, offset, 2, analyticsOptInItem, false)
            applyTouchFeedback(analyticsOptInItem, appTheme())
            analyticsOptInItem.setOnClickListener(FirstStartClickListener(this, 0))
            delay(50L)
        }

        positiveButton.visibility = View.VISIBLE
        slideFadeIn(0f, offset, 2, positiveButton, false)
        applyTouchFeedback(positiveButton, appTheme())
        // One ClickGuard instance is passed to the accept listener.
        positiveButton.setOnClickListener(AcceptClickListener(3, clickGuard, this))
        negativeButton.setOnClickListener(FirstStartClickListener(this, 1))
    }

    fun showPage(page: Int) {
        currentPage = page
        updateStateJob?.cancel(null)
        // The new job runs in the view-lifecycle scope with the requested page.
        updateStateJob = launchTask(scope, null, 0, PageTransitionTask(page, null, this), 3)
    }

    suspend fun hideLogo() {
        // The logo slides by minus 10 dp and fades over 300 ms; it becomes GONE only after the
        // animation has ended.
        awaitEnd(
            slideFadeOut(logoView, 0f, -(requireContext().resources.displayMetrics.density * 10f), 10)
                .setDuration(300L)
        )
        logoView.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()

        (requireActivity() as HomeActivity).fragmentRegistry.unregister(this)
        // Undoes the registration, flag and system-bar change made in onViewCreated.
        val firstStart = requireActivity() as HomeActivity
        firstStart.isFirstStartShown = false
        firstStart.updateSystemBars()
    }

    override fun onGlobalLayout() {
        // Removing itself first makes this run only once, even though later layouts would still
        // call it.
        firstStartLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // Use a smaller text size when the legal text does not fit into two lines
        if (legalText.lineCount > 2) {
            val sizeInPx = dimensionPx(legalText.context, R.dimen.tertiary_text_size)
            legalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInPx)
        }
        showPage(2)
    }

    override fun onPause() {
        // Stops the one-shot layout callback from firing after the fragment has paused.
        firstStartLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onPause()
    }
}
