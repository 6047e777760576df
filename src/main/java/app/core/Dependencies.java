/*
 * Groups the app's services into one holder whose references cannot be reassigned. The constructor
 * stores the services it is given in public final fields, so callers read them directly and the
 * wiring is fixed once the object is built.
 */
package app.core;

public final class Dependencies {
    /**
     * Several field names do not match their types; this one holds the Desktop. Go by the declared
     * type when wiring or reading a field.
     */
    public final Desktop busyState;
    public final TimeSource timeSource;
    public final Toaster layoutCache;
    public final SessionStore sessionStore;
    public final SettingsSource teaSource;
    public final PanelFactory panelFactory;
    public final FontLoader fontLoader;
    public final EventSink scaleSource;
    public final SettingsReader settingsReader;
    public final ScrollbarListener colorScheme;
    public final LocaleProvider localeProvider;
    public final FrameCache frameCache;
    public final Loader transformer;
    public final ClockRenderer clockRenderer;
    public final LaunchController tickSource;
    public final RenderOptions renderOptions;
    public final BackgroundScope gestureHandler;
    public final FeatureFlags2 layoutPolicy;
    public final Overlay overlay;
    public final AccessibilityDisclosureGate priority;

    /**
     * Parameter names often differ from the fields they fill, for example mediaSource goes to
     * sessionStore and stack goes to priority. Check each assignment below rather than matching by
     * name when reordering or adding arguments.
     */
    public Dependencies(Desktop desktop, TimeSource timeSource2, VersionInfo version, Exporter exporter, Toaster toaster, SessionStore mediaSource, SettingsSource settingsSource, PanelFactory adFactory, FontLoader benefitResolver, EventSink nativeAds, SettingsReader nativeBannerAds, ScrollbarListener cacheDirectory, LocaleProvider appId, FrameCache storage, Filler filler, Loader bitmapFactory, ClockRenderer clock, LaunchController frameTracker, RenderOptions exchange, BackgroundScope backgroundScope, FeatureFlags2 purchaseFlags, Overlay uiState, AccessibilityDisclosureGate stack) {
        this.busyState = desktop;
        this.timeSource = timeSource2;
        this.layoutCache = toaster;
        this.sessionStore = mediaSource;
        this.teaSource = settingsSource;
        this.panelFactory = adFactory;
        this.fontLoader = benefitResolver;
        this.scaleSource = nativeAds;
        this.settingsReader = nativeBannerAds;
        this.colorScheme = cacheDirectory;
        this.localeProvider = appId;
        this.frameCache = storage;
        this.transformer = bitmapFactory;
        this.clockRenderer = clock;
        this.tickSource = frameTracker;
        this.renderOptions = exchange;
        this.gestureHandler = backgroundScope;
        this.layoutPolicy = purchaseFlags;
        this.overlay = uiState;
        this.priority = stack;
    }
}
