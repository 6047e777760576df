/*
 * Builds the app's single component module from one long registration method that runs in the
 * class's static initializer, then publishes the result through a static field. Each component
 * pairs a class reference with a lambda object. It is either registered through
 * Definitions.register and finished with DefinitionOptions.attach, which takes a callback object
 * or null, or wrapped straight into an InstanceFactory and handed to module.addFactory. Five other
 * modules are appended to the module's included list at fixed points in the sequence. One flag,
 * Registers.enabled, is read during registration and decides which of two HomeScreen definitions
 * is added.
 */
package app.core;

import dralalio.launcher.analytics.DeviceControls;
import dralalio.launcher.play_store.StoreSync;
import dralalio.launcher.text.TextFormatter;
import dralalio.launcher.text.TextRepository;
import dralalio.launcher.theming.ThemeManager;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

/**
 * Holds the application's component module, filled once when the class is loaded.
 */
public abstract class ComponentRegistry {

    /**
     * Assigned exactly once, in the static initializer below, and only after register has finished
     * filling the module. Code that reaches it after class loading sees the completed module. A
     * read from inside register during that same initialization would still see null, because the
     * field is not yet assigned.
     */
    public static final Module instance;

    static {
        // The module is built in a local first, so the public field is set only once registration
        // has completed without throwing. If register throws, class initialization fails and the
        // field is never assigned.
        Module module = new Module();
        // Runs the whole definition sequence against the fresh module. Because this happens in the
        // static initializer, every value register reads, Registers.enabled included, is taken
        // when ComponentRegistry is first loaded and is not read again later.
        register(module);
        instance = module;
    }

    /**
     * Declares every component definition of the module and adds the included modules.
     */
    public static final void register(Module module) {
        // Entries follow one of two shapes. The registered shape builds a BeanDefinition, passes
        // it with the module to Definitions.register, then calls DefinitionOptions.attach with a
        // ModuleDefinition wrapping the returned factory plus a callback object or null. The
        // direct shape builds the BeanDefinition and adds new InstanceFactory(definition) through
        // module.addFactory, skipping both register and attach. Every BeanDefinition here passes
        // null as its second argument and 1 as its fourth.
        CloseCallbacks platformFlagsCallback = new CloseCallbacks(7);
        // The integer given to a lambda or callback object is the only thing that differs between
        // objects of the same class in this method. Checked class by class, no integer repeats
        // within one class here; ProviderLambdas, for example, runs from 14 to 29 with each value
        // used once.
        ProviderLambdas platformFlagsLambda = new ProviderLambdas(24);
        // The factory returned by Definitions.register is kept only to be wrapped on the next
        // line. The module is passed here and again to ModuleDefinition, so registration and the
        // later attach both refer to the same module object.
        InstanceFactory platformFlagsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(PlatformFlags.class),
                null, platformFlagsLambda, 1), module);
        // Pairs the factory with its callback object. This must follow the register call, because
        // it needs the factory that call returned.
        DefinitionOptions.attach(new ModuleDefinition(module, platformFlagsFactory), platformFlagsCallback);
        // CloseCallbacks(0) and FactoryLambdas(5) come from independent numberings. The same
        // integer appears in other classes, such as CreatorLambdas(5) for CharacterTimeline, so an
        // entry is identified by class and integer together, never by the integer alone.
        CloseCallbacks compositionCallback = new CloseCallbacks(0);
        FactoryLambdas compositionLambda = new FactoryLambdas(5);
        InstanceFactory compositionFactory = Definitions.register(new BeanDefinition(ClassRefs.of(Composition.class),
                null, compositionLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, compositionFactory), compositionCallback);
        CloseCallbacks renderCallback = new CloseCallbacks(11);
        FactoryLambdas renderLambda = new FactoryLambdas(16);
        InstanceFactory renderFactory = Definitions.register(new BeanDefinition(ClassRefs.of(Render.class),
                null, renderLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, renderFactory), renderCallback);
        // StoreSync is one of the types imported from outside app.core. Its FactoryLambdas(27) is
        // the value the later FactoryLambdas run skips between AppSearch and SearchHistory.
        CloseCallbacks storeSyncCallback = new CloseCallbacks(22);
        FactoryLambdas storeSyncLambda = new FactoryLambdas(27);
        InstanceFactory storeSyncFactory = Definitions.register(new BeanDefinition(ClassRefs.of(StoreSync.class),
                null, storeSyncLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, storeSyncFactory), storeSyncCallback);
        // ReleaseCallbacks replaces CloseCallbacks as the callback class here. The two are
        // numbered separately, ReleaseCallbacks from 0 to 23 and CloseCallbacks from 0 to 29, so
        // equal integers such as ReleaseCallbacks(2) here and CloseCallbacks(2) for
        // SettingsFragment come from different sequences.
        ReleaseCallbacks characterTimelineCallback = new ReleaseCallbacks(2);
        CreatorLambdas characterTimelineLambda = new CreatorLambdas(5);
        InstanceFactory characterTimelineFactory = Definitions.register(new BeanDefinition(ClassRefs.of(CharacterTimeline.class),
                null, characterTimelineLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, characterTimelineFactory), characterTimelineCallback);
        // No callback object is built for ImageDecoder, yet attach is still called with null.
        // Every definition that goes through Definitions.register in this method is followed by an
        // attach call, whether or not it has a callback.
        CreatorLambdas imageDecoderLambda = new CreatorLambdas(20);
        InstanceFactory imageDecoderFactory = Definitions.register(new BeanDefinition(ClassRefs.of(ImageDecoder.class),
                null, imageDecoderLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, imageDecoderFactory), null);
        ReleaseCallbacks breadcrumbNavigationCallback = new ReleaseCallbacks(13);
        CreatorLambdas breadcrumbNavigationLambda = new CreatorLambdas(6);
        InstanceFactory breadcrumbNavigationFactory = Definitions.register(new BeanDefinition(ClassRefs.of(BreadcrumbNavigation.class),
                null, breadcrumbNavigationLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, breadcrumbNavigationFactory), breadcrumbNavigationCallback);
        // BuilderLambdas definitions never carry a callback in this method. Each one, from
        // IconQuantizer to BatteryMonitor, is attached with null.
        BuilderLambdas iconQuantizerLambda = new BuilderLambdas(1);
        InstanceFactory iconQuantizerFactory = Definitions.register(new BeanDefinition(ClassRefs.of(IconQuantizer.class),
                null, iconQuantizerLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, iconQuantizerFactory), null);
        // AlphabetNavigation here and AlphabetNavigationContextRollback a few entries later are
        // separate definitions with their own callbacks, ReleaseCallbacks(17) and
        // ReleaseCallbacks(20). Editing one entry leaves the other's registration untouched.
        ReleaseCallbacks alphabetNavigationCallback = new ReleaseCallbacks(17);
        CreatorLambdas alphabetNavigationLambda = new CreatorLambdas(7);
        InstanceFactory alphabetNavigationFactory = Definitions.register(new BeanDefinition(ClassRefs.of(AlphabetNavigation.class),
                null, alphabetNavigationLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, alphabetNavigationFactory), alphabetNavigationCallback);
        ReleaseCallbacks accountFidsCallback = new ReleaseCallbacks(18);
        CreatorLambdas accountFidsLambda = new CreatorLambdas(8);
        InstanceFactory accountFidsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(AccountFids.class),
                null, accountFidsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, accountFidsFactory), accountFidsCallback);
        ReleaseCallbacks parallaxCallback = new ReleaseCallbacks(19);
        CreatorLambdas parallaxLambda = new CreatorLambdas(9);
        InstanceFactory parallaxFactory = Definitions.register(new BeanDefinition(ClassRefs.of(Parallax.class),
                null, parallaxLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, parallaxFactory), parallaxCallback);
        BuilderLambdas nstAppListCacheLambda = new BuilderLambdas(12);
        InstanceFactory nstAppListCacheFactory = Definitions.register(new BeanDefinition(ClassRefs.of(NSTAppListCache.class),
                null, nstAppListCacheLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, nstAppListCacheFactory), null);
        // ProviderLambdas entries always carry a callback here, paired with ReleaseCallbacks,
        // CloseCallbacks or DisposeCallbacks. This entry uses ProviderLambdas(14), the lowest
        // ProviderLambdas value in the method.
        ReleaseCallbacks rollbackCallback = new ReleaseCallbacks(20);
        ProviderLambdas rollbackLambda = new ProviderLambdas(14);
        InstanceFactory rollbackFactory = Definitions.register(new BeanDefinition(ClassRefs.of(AlphabetNavigationContextRollback.class),
                null, rollbackLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, rollbackFactory), rollbackCallback);
        // DeviceStats takes BuilderLambdas(23). The same integer is used by PerRequestLambdas(23)
        // just below and by ProviderLambdas(23) for TextEditor, another case where the value must
        // be read together with its class.
        BuilderLambdas deviceStatsLambda = new BuilderLambdas(23);
        InstanceFactory deviceStatsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(DeviceStats.class),
                null, deviceStatsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, deviceStatsFactory), null);
        // ViewGestureLimits uses the direct shape: its definition is wrapped in a new
        // InstanceFactory and added with module.addFactory, so neither Definitions.register nor
        // DefinitionOptions.attach runs for it and it gets no callback. Every PerRequestLambdas
        // and NewInstanceLambdas definition in this method is added this way, and no other lambda
        // class is.
        PerRequestLambdas viewGestureLimitsLambda = new PerRequestLambdas(23);
        BeanDefinition viewGestureLimitsDefinition = new BeanDefinition(ClassRefs.of(ViewGestureLimits.class),
                null, viewGestureLimitsLambda, 1);
        // The InstanceFactory is constructed here instead of being returned by
        // Definitions.register. Whatever register does for the other entries is therefore not
        // applied to this definition.
        module.addFactory(new InstanceFactory(viewGestureLimitsDefinition));
        // SupplierLambdas entries, starting with AccessibilityDisclosureGate, use the registered
        // shape but, like BuilderLambdas, always pass null to attach. SupplierLambdas integers in
        // this method run from 0 to 6.
        SupplierLambdas disclosureGateLambda = new SupplierLambdas(2);
        InstanceFactory disclosureGateFactory = Definitions.register(new BeanDefinition(ClassRefs.of(AccessibilityDisclosureGate.class),
                null, disclosureGateLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, disclosureGateFactory), null);
        SupplierLambdas appCatalogLambda = new SupplierLambdas(3);
        InstanceFactory appCatalogFactory = Definitions.register(new BeanDefinition(ClassRefs.of(AppCatalog.class),
                null, appCatalogLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, appCatalogFactory), null);
        // SettingsRouteWriteThrottle returns to a CloseCallbacks pairing. CloseCallbacks(27) is a
        // different object class from CreatorLambdas(27) and FactoryLambdas(27) elsewhere, and
        // each class keeps its own numbering.
        CloseCallbacks writeThrottleCallback = new CloseCallbacks(27);
        ProviderLambdas writeThrottleLambda = new ProviderLambdas(15);
        InstanceFactory writeThrottleFactory = Definitions.register(new BeanDefinition(ClassRefs.of(SettingsRouteWriteThrottle.class),
                null, writeThrottleLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, writeThrottleFactory), writeThrottleCallback);
        // DeviceControls is another imported type from outside app.core. It is declared with
        // ReleaseCallbacks(7), while CloseCallbacks(7) belongs to PlatformFlags at the top of the
        // method.
        ReleaseCallbacks deviceControlsCallback = new ReleaseCallbacks(7);
        ProviderLambdas deviceControlsLambda = new ProviderLambdas(16);
        InstanceFactory deviceControlsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(DeviceControls.class),
                null, deviceControlsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, deviceControlsFactory), deviceControlsCallback);
        // TextCache, ShortcutLoader and IconPackLoader take consecutive SupplierLambdas values 4,
        // 5 and 6 and no callback. Moving these lines changes the order of registration calls, but
        // each class keeps the integer written on its own line.
        SupplierLambdas textCacheLambda = new SupplierLambdas(4);
        InstanceFactory textCacheFactory = Definitions.register(new BeanDefinition(ClassRefs.of(TextCache.class),
                null, textCacheLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, textCacheFactory), null);
        SupplierLambdas shortcutLoaderLambda = new SupplierLambdas(5);
        InstanceFactory shortcutLoaderFactory = Definitions.register(new BeanDefinition(ClassRefs.of(ShortcutLoader.class),
                null, shortcutLoaderLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, shortcutLoaderFactory), null);
        SupplierLambdas iconPackLoaderLambda = new SupplierLambdas(6);
        InstanceFactory iconPackLoaderFactory = Definitions.register(new BeanDefinition(ClassRefs.of(IconPackLoader.class),
                null, iconPackLoaderLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, iconPackLoaderFactory), null);
        // SwipeGestures and NotificationDots are CreatorLambdas entries attached with null.
        // CharacterTimeline and AccountFids above are CreatorLambdas entries with
        // ReleaseCallbacks, so within CreatorLambdas the callback is chosen entry by entry.
        CreatorLambdas swipeGesturesLambda = new CreatorLambdas(10);
        InstanceFactory swipeGesturesFactory = Definitions.register(new BeanDefinition(ClassRefs.of(SwipeGestures.class),
                null, swipeGesturesLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, swipeGesturesFactory), null);
        CreatorLambdas notificationDotsLambda = new CreatorLambdas(11);
        InstanceFactory notificationDotsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(NotificationDots.class),
                null, notificationDotsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, notificationDotsFactory), null);
        ReleaseCallbacks uninstallCallback = new ReleaseCallbacks(16);
        ProviderLambdas uninstallLambda = new ProviderLambdas(17);
        InstanceFactory uninstallFactory = Definitions.register(new BeanDefinition(ClassRefs.of(UninstallShorteningController.class),
                null, uninstallLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, uninstallFactory), uninstallCallback);
        ReleaseCallbacks gamesNavigationCallback = new ReleaseCallbacks(21);
        ProviderLambdas gamesNavigationLambda = new ProviderLambdas(18);
        InstanceFactory gamesNavigationFactory = Definitions.register(new BeanDefinition(ClassRefs.of(GamesNavigation.class),
                null, gamesNavigationLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, gamesNavigationFactory), gamesNavigationCallback);
        CreatorLambdas backHomeIndicatorLambda = new CreatorLambdas(12);
        InstanceFactory backHomeIndicatorFactory = Definitions.register(new BeanDefinition(ClassRefs.of(BackHomeIndicator.class),
                null, backHomeIndicatorLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, backHomeIndicatorFactory), null);
        // AppModule's module is the first included module and is appended here, between
        // BackHomeIndicator and the HomeScreen entries. The other four are appended much later, so
        // the include list order is AppModule, FeatureModule, ServicesModule, DataModule,
        // PlatformModule.
        Module[] appModules = {AppModule.instance()};
        // The included-module list is read once into this raw ArrayList local. All five
        // ListUtils.addAll calls in the method append to this same list on the module.
        ArrayList includedModules = module.includedModules;
        // Passes a one-element array, the same array form used for each later include.
        ListUtils.addAll(includedModules, appModules);
        // Registers.enabled selects exactly one of two HomeScreen definitions, never both. If the
        // flag is true when the class loads, HomeScreen is added through the direct shape with
        // NewInstanceLambdas(2). If it is false, HomeScreen goes through Definitions.register with
        // CreatorLambdas(13) and a null callback.
        if (Registers.enabled) {
            NewInstanceLambdas homeScreenLambda = new NewInstanceLambdas(2);
            BeanDefinition homeScreenDefinition = new BeanDefinition(ClassRefs.of(HomeScreen.class),
                    null, homeScreenLambda, 1);
            // This branch bypasses register and attach, like the other NewInstanceLambdas entries
            // at the end of the method.
            module.addFactory(new InstanceFactory(homeScreenDefinition));
        } else {
            // CreatorLambdas(13) is used only in this branch, which is why 13 is absent from the
            // CreatorLambdas values around it.
            CreatorLambdas homeScreenLambda = new CreatorLambdas(13);
            InstanceFactory homeScreenFactory = Definitions.register(new BeanDefinition(ClassRefs.of(HomeScreen.class),
                    null, homeScreenLambda, 1), module);
            DefinitionOptions.attach(new ModuleDefinition(module, homeScreenFactory), null);
        }
        CreatorLambdas flashlightLambda = new CreatorLambdas(14);
        InstanceFactory flashlightFactory = Definitions.register(new BeanDefinition(ClassRefs.of(FlashlightQuickTile.class),
                null, flashlightLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, flashlightFactory), null);
        CreatorLambdas themeOverlayLambda = new CreatorLambdas(15);
        InstanceFactory themeOverlayFactory = Definitions.register(new BeanDefinition(ClassRefs.of(ThemeOverlay.class),
                null, themeOverlayLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, themeOverlayFactory), null);
        // Indicators and ProvidersSettings continue the ReleaseCallbacks and ProviderLambdas
        // pairing with consecutive integers on both sides, 22 with 19 and 23 with 20.
        // ReleaseCallbacks(23) is the highest ReleaseCallbacks value in this method.
        ReleaseCallbacks indicatorsCallback = new ReleaseCallbacks(22);
        ProviderLambdas indicatorsLambda = new ProviderLambdas(19);
        InstanceFactory indicatorsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(Indicators.class),
                null, indicatorsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, indicatorsFactory), indicatorsCallback);
        ReleaseCallbacks providersSettingsCallback = new ReleaseCallbacks(23);
        ProviderLambdas providersSettingsLambda = new ProviderLambdas(20);
        InstanceFactory providersSettingsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(ProvidersSettings.class),
                null, providersSettingsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, providersSettingsFactory), providersSettingsCallback);
        // DisposeCallbacks is a third callback class, used only for ClockWidget and ShortcutStore
        // with the values 28 and 29. It goes through the same attach call as CloseCallbacks and
        // ReleaseCallbacks.
        DisposeCallbacks clockWidgetCallback = new DisposeCallbacks(28);
        ProviderLambdas clockWidgetLambda = new ProviderLambdas(21);
        InstanceFactory clockWidgetFactory = Definitions.register(new BeanDefinition(ClassRefs.of(ClockWidget.class),
                null, clockWidgetLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, clockWidgetFactory), clockWidgetCallback);
        DisposeCallbacks shortcutStoreCallback = new DisposeCallbacks(29);
        ProviderLambdas shortcutStoreLambda = new ProviderLambdas(22);
        InstanceFactory shortcutStoreFactory = Definitions.register(new BeanDefinition(ClassRefs.of(ShortcutStore.class),
                null, shortcutStoreLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, shortcutStoreFactory), shortcutStoreCallback);
        CreatorLambdas folderControllerLambda = new CreatorLambdas(16);
        InstanceFactory folderControllerFactory = Definitions.register(new BeanDefinition(ClassRefs.of(FolderController.class),
                null, folderControllerLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, folderControllerFactory), null);
        CreatorLambdas profileHostLambda = new CreatorLambdas(17);
        InstanceFactory profileHostFactory = Definitions.register(new BeanDefinition(ClassRefs.of(ProfileHost.class),
                null, profileHostLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, profileHostFactory), null);
        // From TextEditor on, a run of CloseCallbacks entries counts upward from 1 while
        // ProviderLambdas continues from 23 to 29. The run skips ProviderLambdas(24), which
        // PlatformFlags already uses at the top of the method.
        CloseCallbacks textEditorCallback = new CloseCallbacks(1);
        ProviderLambdas textEditorLambda = new ProviderLambdas(23);
        InstanceFactory textEditorFactory = Definitions.register(new BeanDefinition(ClassRefs.of(TextEditor.class),
                null, textEditorLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, textEditorFactory), textEditorCallback);
        CloseCallbacks settingsFragmentCallback = new CloseCallbacks(2);
        ProviderLambdas settingsFragmentLambda = new ProviderLambdas(25);
        InstanceFactory settingsFragmentFactory = Definitions.register(new BeanDefinition(ClassRefs.of(SettingsFragment.class),
                null, settingsFragmentLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, settingsFragmentFactory), settingsFragmentCallback);
        CloseCallbacks themeUtilCallback = new CloseCallbacks(3);
        ProviderLambdas themeUtilLambda = new ProviderLambdas(26);
        InstanceFactory themeUtilFactory = Definitions.register(new BeanDefinition(ClassRefs.of(ThemeUtil.class),
                null, themeUtilLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, themeUtilFactory), themeUtilCallback);
        // ThemeView sits inside that run but uses the direct shape with PerRequestLambdas(22). It
        // has no CloseCallbacks entry, so the CloseCallbacks count goes straight from 3 to 4
        // across it.
        PerRequestLambdas themeViewLambda = new PerRequestLambdas(22);
        BeanDefinition themeViewDefinition = new BeanDefinition(ClassRefs.of(ThemeView.class),
                null, themeViewLambda, 1);
        module.addFactory(new InstanceFactory(themeViewDefinition));
        CloseCallbacks volumeStateCallback = new CloseCallbacks(4);
        ProviderLambdas volumeStateLambda = new ProviderLambdas(27);
        InstanceFactory volumeStateFactory = Definitions.register(new BeanDefinition(ClassRefs.of(VolumeState.class),
                null, volumeStateLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, volumeStateFactory), volumeStateCallback);
        CloseCallbacks rulesCallback = new CloseCallbacks(5);
        ProviderLambdas rulesLambda = new ProviderLambdas(28);
        InstanceFactory rulesFactory = Definitions.register(new BeanDefinition(ClassRefs.of(Rules.class),
                null, rulesLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, rulesFactory), rulesCallback);
        CloseCallbacks favoritesCallback = new CloseCallbacks(6);
        ProviderLambdas favoritesLambda = new ProviderLambdas(29);
        InstanceFactory favoritesFactory = Definitions.register(new BeanDefinition(ClassRefs.of(Favorites.class),
                null, favoritesLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, favoritesFactory), favoritesCallback);
        CreatorLambdas categorizerLambda = new CreatorLambdas(18);
        InstanceFactory categorizerFactory = Definitions.register(new BeanDefinition(ClassRefs.of(Categorizer.class),
                null, categorizerLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, categorizerFactory), null);
        CreatorLambdas cacheHelperLambda = new CreatorLambdas(19);
        InstanceFactory cacheHelperFactory = Definitions.register(new BeanDefinition(ClassRefs.of(CacheHelper.class),
                null, cacheHelperLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, cacheHelperFactory), null);
        // TextFormatter starts a run pairing CloseCallbacks with FactoryLambdas, beginning at
        // FactoryLambdas(0). FactoryLambdas 5, 16 and 27 are already taken by Composition, Render
        // and StoreSync at the top, so the run below steps over those values.
        CloseCallbacks textFormatterCallback = new CloseCallbacks(8);
        FactoryLambdas textFormatterLambda = new FactoryLambdas(0);
        InstanceFactory textFormatterFactory = Definitions.register(new BeanDefinition(ClassRefs.of(TextFormatter.class),
                null, textFormatterLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, textFormatterFactory), textFormatterCallback);
        // TextRepository sits between the FactoryLambdas entries for TextFormatter and Grid and
        // takes CreatorLambdas(21) with no callback. The FactoryLambdas count across it simply
        // goes 0, 1.
        CreatorLambdas textRepositoryLambda = new CreatorLambdas(21);
        InstanceFactory textRepositoryFactory = Definitions.register(new BeanDefinition(ClassRefs.of(TextRepository.class),
                null, textRepositoryLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, textRepositoryFactory), null);
        CloseCallbacks gridCallback = new CloseCallbacks(9);
        FactoryLambdas gridLambda = new FactoryLambdas(1);
        InstanceFactory gridFactory = Definitions.register(new BeanDefinition(ClassRefs.of(Grid.class),
                null, gridLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, gridFactory), gridCallback);
        CreatorLambdas fontsLambda = new CreatorLambdas(22);
        InstanceFactory fontsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(Fonts.class),
                null, fontsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, fontsFactory), null);
        CreatorLambdas counterLambda = new CreatorLambdas(23);
        InstanceFactory counterFactory = Definitions.register(new BeanDefinition(ClassRefs.of(Counter.class),
                null, counterLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, counterFactory), null);
        // The local names here are shortened from the class DoubleClockTapToLock, as in several
        // other entries. When locating an entry, search by the class literal passed to
        // ClassRefs.of, not by the local name.
        CreatorLambdas tapToLockLambda = new CreatorLambdas(24);
        InstanceFactory tapToLockFactory = Definitions.register(new BeanDefinition(ClassRefs.of(DoubleClockTapToLock.class),
                null, tapToLockLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, tapToLockFactory), null);
        CloseCallbacks memberFolderCallback = new CloseCallbacks(10);
        FactoryLambdas memberFolderLambda = new FactoryLambdas(2);
        InstanceFactory memberFolderFactory = Definitions.register(new BeanDefinition(ClassRefs.of(MemberFolder.class),
                null, memberFolderLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, memberFolderFactory), memberFolderCallback);
        CloseCallbacks themeManagerCallback = new CloseCallbacks(12);
        FactoryLambdas themeManagerLambda = new FactoryLambdas(3);
        InstanceFactory themeManagerFactory = Definitions.register(new BeanDefinition(ClassRefs.of(ThemeManager.class),
                null, themeManagerLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, themeManagerFactory), themeManagerCallback);
        CloseCallbacks accountPresenterCallback = new CloseCallbacks(13);
        FactoryLambdas accountPresenterLambda = new FactoryLambdas(4);
        InstanceFactory accountPresenterFactory = Definitions.register(new BeanDefinition(ClassRefs.of(AccountPresenter.class),
                null, accountPresenterLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, accountPresenterFactory), accountPresenterCallback);
        CreatorLambdas prefsThemeLambda = new CreatorLambdas(25);
        InstanceFactory prefsThemeFactory = Definitions.register(new BeanDefinition(ClassRefs.of(PrefsTheme.class),
                null, prefsThemeLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, prefsThemeFactory), null);
        // Logger takes FactoryLambdas(6), stepping over 5, which Composition uses. CloseCallbacks
        // continues at 14.
        CloseCallbacks loggerCallback = new CloseCallbacks(14);
        FactoryLambdas loggerLambda = new FactoryLambdas(6);
        InstanceFactory loggerFactory = Definitions.register(new BeanDefinition(ClassRefs.of(Logger.class),
                null, loggerLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, loggerFactory), loggerCallback);
        CloseCallbacks remoteConfigCallback = new CloseCallbacks(15);
        FactoryLambdas remoteConfigLambda = new FactoryLambdas(7);
        InstanceFactory remoteConfigFactory = Definitions.register(new BeanDefinition(ClassRefs.of(RemoteConfig.class),
                null, remoteConfigLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, remoteConfigFactory), remoteConfigCallback);
        CloseCallbacks sessionGateCallback = new CloseCallbacks(16);
        FactoryLambdas sessionGateLambda = new FactoryLambdas(8);
        InstanceFactory sessionGateFactory = Definitions.register(new BeanDefinition(ClassRefs.of(AppSessionGate.class),
                null, sessionGateLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, sessionGateFactory), sessionGateCallback);
        CloseCallbacks dialogHostCallback = new CloseCallbacks(17);
        FactoryLambdas dialogHostLambda = new FactoryLambdas(9);
        InstanceFactory dialogHostFactory = Definitions.register(new BeanDefinition(ClassRefs.of(DialogHost.class),
                null, dialogHostLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, dialogHostFactory), dialogHostCallback);
        // CreatorLambdas 26 to 29 go to SuggestionMediator, DeviceCapabilityProbe, ColorPalette
        // and WallpaperSource, all with null callbacks. The low values 0 to 4 are used near the
        // end of the method, PushNotifications through SyncScheduler.
        CreatorLambdas suggestionMediatorLambda = new CreatorLambdas(26);
        InstanceFactory suggestionMediatorFactory = Definitions.register(new BeanDefinition(ClassRefs.of(SuggestionMediator.class),
                null, suggestionMediatorLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, suggestionMediatorFactory), null);
        CreatorLambdas capabilityProbeLambda = new CreatorLambdas(27);
        InstanceFactory capabilityProbeFactory = Definitions.register(new BeanDefinition(ClassRefs.of(DeviceCapabilityProbe.class),
                null, capabilityProbeLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, capabilityProbeFactory), null);
        CreatorLambdas colorPaletteLambda = new CreatorLambdas(28);
        InstanceFactory colorPaletteFactory = Definitions.register(new BeanDefinition(ClassRefs.of(ColorPalette.class),
                null, colorPaletteLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, colorPaletteFactory), null);
        CreatorLambdas wallpaperSourceLambda = new CreatorLambdas(29);
        InstanceFactory wallpaperSourceFactory = Definitions.register(new BeanDefinition(ClassRefs.of(WallpaperSource.class),
                null, wallpaperSourceLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, wallpaperSourceFactory), null);
        // SystemStateProbe takes BuilderLambdas(0), the lowest value, even though several
        // BuilderLambdas entries come before it. The integers follow no positional order, so an
        // entry's place in the method says nothing about its integer.
        BuilderLambdas stateProbeLambda = new BuilderLambdas(0);
        InstanceFactory stateProbeFactory = Definitions.register(new BeanDefinition(ClassRefs.of(SystemStateProbe.class),
                null, stateProbeLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, stateProbeFactory), null);
        CloseCallbacks searchIndexCallback = new CloseCallbacks(18);
        FactoryLambdas searchIndexLambda = new FactoryLambdas(10);
        InstanceFactory searchIndexFactory = Definitions.register(new BeanDefinition(ClassRefs.of(SearchIndex.class),
                null, searchIndexLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, searchIndexFactory), searchIndexCallback);
        CloseCallbacks themedIconCallback = new CloseCallbacks(19);
        FactoryLambdas themedIconLambda = new FactoryLambdas(11);
        InstanceFactory themedIconFactory = Definitions.register(new BeanDefinition(ClassRefs.of(ThemedIconProvider.class),
                null, themedIconLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, themedIconFactory), themedIconCallback);
        CloseCallbacks localeSettingsCallback = new CloseCallbacks(20);
        FactoryLambdas localeSettingsLambda = new FactoryLambdas(12);
        InstanceFactory localeSettingsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(LocaleSettings.class),
                null, localeSettingsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, localeSettingsFactory), localeSettingsCallback);
        CloseCallbacks wallpapersCallback = new CloseCallbacks(21);
        FactoryLambdas wallpapersLambda = new FactoryLambdas(13);
        InstanceFactory wallpapersFactory = Definitions.register(new BeanDefinition(ClassRefs.of(Wallpapers.class),
                null, wallpapersLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, wallpapersFactory), wallpapersCallback);
        // BackupAgent takes CloseCallbacks(23) because 22 belongs to StoreSync earlier. The
        // CloseCallbacks run therefore steps from 21 to 23 here.
        CloseCallbacks backupAgentCallback = new CloseCallbacks(23);
        FactoryLambdas backupAgentLambda = new FactoryLambdas(14);
        InstanceFactory backupAgentFactory = Definitions.register(new BeanDefinition(ClassRefs.of(BackupAgent.class),
                null, backupAgentLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, backupAgentFactory), backupAgentCallback);
        CloseCallbacks listCacheCallback = new CloseCallbacks(24);
        FactoryLambdas listCacheLambda = new FactoryLambdas(15);
        InstanceFactory listCacheFactory = Definitions.register(new BeanDefinition(ClassRefs.of(ListCache.class),
                null, listCacheLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, listCacheFactory), listCacheCallback);
        BuilderLambdas appIconSourceLambda = new BuilderLambdas(2);
        InstanceFactory appIconSourceFactory = Definitions.register(new BeanDefinition(ClassRefs.of(AppIconSource.class),
                null, appIconSourceLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, appIconSourceFactory), null);
        // BadgeConfig takes FactoryLambdas(17), stepping over 16, which Render uses.
        CloseCallbacks badgeConfigCallback = new CloseCallbacks(25);
        FactoryLambdas badgeConfigLambda = new FactoryLambdas(17);
        InstanceFactory badgeConfigFactory = Definitions.register(new BeanDefinition(ClassRefs.of(BadgeConfig.class),
                null, badgeConfigLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, badgeConfigFactory), badgeConfigCallback);
        BuilderLambdas reflectionCacheLambda = new BuilderLambdas(3);
        InstanceFactory reflectionCacheFactory = Definitions.register(new BeanDefinition(ClassRefs.of(ReflectionCache.class),
                null, reflectionCacheLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, reflectionCacheFactory), null);
        BuilderLambdas settingsRepositoryLambda = new BuilderLambdas(4);
        InstanceFactory settingsRepositoryFactory = Definitions.register(new BeanDefinition(ClassRefs.of(SettingsRepository.class),
                null, settingsRepositoryLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, settingsRepositoryFactory), null);
        // TextStyles here and Desktop just below use the direct shape with PerRequestLambdas 24
        // and 25, mixed in with registered entries. Their factories are added at once, with no
        // attach step.
        PerRequestLambdas textStylesLambda = new PerRequestLambdas(24);
        BeanDefinition textStylesDefinition = new BeanDefinition(ClassRefs.of(TextStyles.class),
                null, textStylesLambda, 1);
        module.addFactory(new InstanceFactory(textStylesDefinition));
        CloseCallbacks iconShapesCallback = new CloseCallbacks(26);
        FactoryLambdas iconShapesLambda = new FactoryLambdas(18);
        InstanceFactory iconShapesFactory = Definitions.register(new BeanDefinition(ClassRefs.of(IconShapes.class),
                null, iconShapesLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, iconShapesFactory), iconShapesCallback);
        PerRequestLambdas desktopLambda = new PerRequestLambdas(25);
        BeanDefinition desktopDefinition = new BeanDefinition(ClassRefs.of(Desktop.class),
                null, desktopLambda, 1);
        module.addFactory(new InstanceFactory(desktopDefinition));
        BuilderLambdas widgetHostLambda = new BuilderLambdas(5);
        InstanceFactory widgetHostFactory = Definitions.register(new BeanDefinition(ClassRefs.of(WidgetHost.class),
                null, widgetHostLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, widgetHostFactory), null);
        // DockController and DrawerController take CloseCallbacks 28 and 29, the last
        // CloseCallbacks values. CloseCallbacks(28) is a different class from
        // DisposeCallbacks(28), which ClockWidget uses.
        CloseCallbacks dockControllerCallback = new CloseCallbacks(28);
        FactoryLambdas dockControllerLambda = new FactoryLambdas(19);
        InstanceFactory dockControllerFactory = Definitions.register(new BeanDefinition(ClassRefs.of(DockController.class),
                null, dockControllerLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, dockControllerFactory), dockControllerCallback);
        CloseCallbacks drawerControllerCallback = new CloseCallbacks(29);
        FactoryLambdas drawerControllerLambda = new FactoryLambdas(20);
        InstanceFactory drawerControllerFactory = Definitions.register(new BeanDefinition(ClassRefs.of(DrawerController.class),
                null, drawerControllerLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, drawerControllerFactory), drawerControllerCallback);
        BuilderLambdas appLabelCacheLambda = new BuilderLambdas(6);
        InstanceFactory appLabelCacheFactory = Definitions.register(new BeanDefinition(ClassRefs.of(AppLabelCache.class),
                null, appLabelCacheLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, appLabelCacheFactory), null);
        BuilderLambdas usageStatsLambda = new BuilderLambdas(7);
        InstanceFactory usageStatsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(UsageStats.class),
                null, usageStatsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, usageStatsFactory), null);
        // From NotificationListener on, the FactoryLambdas entries pair with ReleaseCallbacks,
        // counting again from 0. A FactoryLambdas entry may therefore carry either callback class.
        ReleaseCallbacks notificationListenerCallback = new ReleaseCallbacks(0);
        FactoryLambdas notificationListenerLambda = new FactoryLambdas(21);
        InstanceFactory notificationListenerFactory = Definitions.register(new BeanDefinition(ClassRefs.of(NotificationListener.class),
                null, notificationListenerLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, notificationListenerFactory), notificationListenerCallback);
        BuilderLambdas packageObserverLambda = new BuilderLambdas(8);
        InstanceFactory packageObserverFactory = Definitions.register(new BeanDefinition(ClassRefs.of(PackageObserver.class),
                null, packageObserverLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, packageObserverFactory), null);
        BuilderLambdas hiddenAppsLambda = new BuilderLambdas(9);
        InstanceFactory hiddenAppsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(HiddenApps.class),
                null, hiddenAppsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, hiddenAppsFactory), null);
        ReleaseCallbacks appShortcutsCallback = new ReleaseCallbacks(1);
        FactoryLambdas appShortcutsLambda = new FactoryLambdas(22);
        InstanceFactory appShortcutsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(AppShortcuts.class),
                null, appShortcutsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, appShortcutsFactory), appShortcutsCallback);
        ReleaseCallbacks iconCacheCallback = new ReleaseCallbacks(3);
        FactoryLambdas iconCacheLambda = new FactoryLambdas(23);
        InstanceFactory iconCacheFactory = Definitions.register(new BeanDefinition(ClassRefs.of(IconCache.class),
                null, iconCacheLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, iconCacheFactory), iconCacheCallback);
        ReleaseCallbacks gestureSettingsCallback = new ReleaseCallbacks(4);
        FactoryLambdas gestureSettingsLambda = new FactoryLambdas(24);
        InstanceFactory gestureSettingsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(GestureSettings.class),
                null, gestureSettingsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, gestureSettingsFactory), gestureSettingsCallback);
        ReleaseCallbacks pageIndicatorCallback = new ReleaseCallbacks(5);
        FactoryLambdas pageIndicatorLambda = new FactoryLambdas(25);
        InstanceFactory pageIndicatorFactory = Definitions.register(new BeanDefinition(ClassRefs.of(PageIndicator.class),
                null, pageIndicatorLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, pageIndicatorFactory), pageIndicatorCallback);
        BuilderLambdas backupSchedulerLambda = new BuilderLambdas(10);
        InstanceFactory backupSchedulerFactory = Definitions.register(new BeanDefinition(ClassRefs.of(BackupScheduler.class),
                null, backupSchedulerLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, backupSchedulerFactory), null);
        BuilderLambdas workspaceLayoutLambda = new BuilderLambdas(11);
        InstanceFactory workspaceLayoutFactory = Definitions.register(new BeanDefinition(ClassRefs.of(WorkspaceLayout.class),
                null, workspaceLayoutLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, workspaceLayoutFactory), null);
        // AppSearch takes ReleaseCallbacks(6) and FactoryLambdas(26). SearchHistory then jumps to
        // 8 and 28, because ReleaseCallbacks(7) belongs to DeviceControls and FactoryLambdas(27)
        // to StoreSync.
        ReleaseCallbacks appSearchCallback = new ReleaseCallbacks(6);
        FactoryLambdas appSearchLambda = new FactoryLambdas(26);
        InstanceFactory appSearchFactory = Definitions.register(new BeanDefinition(ClassRefs.of(AppSearch.class),
                null, appSearchLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, appSearchFactory), appSearchCallback);
        ReleaseCallbacks searchHistoryCallback = new ReleaseCallbacks(8);
        FactoryLambdas searchHistoryLambda = new FactoryLambdas(28);
        InstanceFactory searchHistoryFactory = Definitions.register(new BeanDefinition(ClassRefs.of(SearchHistory.class),
                null, searchHistoryLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, searchHistoryFactory), searchHistoryCallback);
        ReleaseCallbacks searchSuggestionsCallback = new ReleaseCallbacks(9);
        FactoryLambdas searchSuggestionsLambda = new FactoryLambdas(29);
        InstanceFactory searchSuggestionsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(SearchSuggestions.class),
                null, searchSuggestionsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, searchSuggestionsFactory), searchSuggestionsCallback);
        BuilderLambdas recentAppsLambda = new BuilderLambdas(13);
        InstanceFactory recentAppsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(RecentApps.class),
                null, recentAppsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, recentAppsFactory), null);
        BuilderLambdas clipboardWatcherLambda = new BuilderLambdas(14);
        InstanceFactory clipboardWatcherFactory = Definitions.register(new BeanDefinition(ClassRefs.of(ClipboardWatcher.class),
                null, clipboardWatcherLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, clipboardWatcherFactory), null);
        BuilderLambdas permissionTrackerLambda = new BuilderLambdas(15);
        InstanceFactory permissionTrackerFactory = Definitions.register(new BeanDefinition(ClassRefs.of(PermissionTracker.class),
                null, permissionTrackerLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, permissionTrackerFactory), null);
        BuilderLambdas wallpaperColorsLambda = new BuilderLambdas(16);
        InstanceFactory wallpaperColorsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(WallpaperColors.class),
                null, wallpaperColorsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, wallpaperColorsFactory), null);
        BuilderLambdas statusBarLambda = new BuilderLambdas(17);
        InstanceFactory statusBarFactory = Definitions.register(new BeanDefinition(ClassRefs.of(StatusBarController.class),
                null, statusBarLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, statusBarFactory), null);
        BuilderLambdas keyboardLambda = new BuilderLambdas(18);
        InstanceFactory keyboardFactory = Definitions.register(new BeanDefinition(ClassRefs.of(KeyboardController.class),
                null, keyboardLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, keyboardFactory), null);
        BuilderLambdas lockScreenLambda = new BuilderLambdas(19);
        InstanceFactory lockScreenFactory = Definitions.register(new BeanDefinition(ClassRefs.of(LockScreenHelper.class),
                null, lockScreenLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, lockScreenFactory), null);
        BuilderLambdas vibrationLambda = new BuilderLambdas(20);
        InstanceFactory vibrationFactory = Definitions.register(new BeanDefinition(ClassRefs.of(VibrationHelper.class),
                null, vibrationLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, vibrationFactory), null);
        // PushNotifications begins a run of CreatorLambdas 0 to 3 paired with ReleaseCallbacks 10,
        // 11, 12 and 14. ReleaseCallbacks 13 is skipped because BreadcrumbNavigation already uses
        // it.
        ReleaseCallbacks pushNotificationsCallback = new ReleaseCallbacks(10);
        CreatorLambdas pushNotificationsLambda = new CreatorLambdas(0);
        InstanceFactory pushNotificationsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(PushNotifications.class),
                null, pushNotificationsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, pushNotificationsFactory), pushNotificationsCallback);
        // FirebaseMessaging is a Firebase library class registered alongside the app's own types,
        // using the direct shape with PerRequestLambdas(26). It sits between PushNotifications and
        // InAppMessages without changing their integers.
        PerRequestLambdas firebaseMessagingLambda = new PerRequestLambdas(26);
        BeanDefinition firebaseMessagingDefinition = new BeanDefinition(ClassRefs.of(FirebaseMessaging.class),
                null, firebaseMessagingLambda, 1);
        module.addFactory(new InstanceFactory(firebaseMessagingDefinition));
        ReleaseCallbacks inAppMessagesCallback = new ReleaseCallbacks(11);
        CreatorLambdas inAppMessagesLambda = new CreatorLambdas(1);
        InstanceFactory inAppMessagesFactory = Definitions.register(new BeanDefinition(ClassRefs.of(InAppMessages.class),
                null, inAppMessagesLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, inAppMessagesFactory), inAppMessagesCallback);
        ReleaseCallbacks releaseNotesCallback = new ReleaseCallbacks(12);
        CreatorLambdas releaseNotesLambda = new CreatorLambdas(2);
        InstanceFactory releaseNotesFactory = Definitions.register(new BeanDefinition(ClassRefs.of(ReleaseNotes.class),
                null, releaseNotesLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, releaseNotesFactory), releaseNotesCallback);
        ReleaseCallbacks onboardingCallback = new ReleaseCallbacks(14);
        CreatorLambdas onboardingLambda = new CreatorLambdas(3);
        InstanceFactory onboardingFactory = Definitions.register(new BeanDefinition(ClassRefs.of(Onboarding.class),
                null, onboardingLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, onboardingFactory), onboardingCallback);
        BuilderLambdas tipsProviderLambda = new BuilderLambdas(21);
        InstanceFactory tipsProviderFactory = Definitions.register(new BeanDefinition(ClassRefs.of(TipsProvider.class),
                null, tipsProviderLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, tipsProviderFactory), null);
        BuilderLambdas colorExtractorLambda = new BuilderLambdas(22);
        InstanceFactory colorExtractorFactory = Definitions.register(new BeanDefinition(ClassRefs.of(ColorExtractor.class),
                null, colorExtractorLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, colorExtractorFactory), null);
        BuilderLambdas iconTintingLambda = new BuilderLambdas(24);
        InstanceFactory iconTintingFactory = Definitions.register(new BeanDefinition(ClassRefs.of(IconTinting.class),
                null, iconTintingLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, iconTintingFactory), null);
        BuilderLambdas labelRendererLambda = new BuilderLambdas(25);
        InstanceFactory labelRendererFactory = Definitions.register(new BeanDefinition(ClassRefs.of(LabelRenderer.class),
                null, labelRendererLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, labelRendererFactory), null);
        BuilderLambdas animationSettingsLambda = new BuilderLambdas(26);
        InstanceFactory animationSettingsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(AnimationSettings.class),
                null, animationSettingsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, animationSettingsFactory), null);
        BuilderLambdas displayMetricsLambda = new BuilderLambdas(27);
        InstanceFactory displayMetricsFactory = Definitions.register(new BeanDefinition(ClassRefs.of(DisplayMetricsProvider.class),
                null, displayMetricsLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, displayMetricsFactory), null);
        BuilderLambdas appDatabaseLambda = new BuilderLambdas(28);
        InstanceFactory appDatabaseFactory = Definitions.register(new BeanDefinition(ClassRefs.of(AppDatabase.class),
                null, appDatabaseLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, appDatabaseFactory), null);
        // The remaining four included modules are appended here, in this order. Each call passes a
        // fresh one-element array to the includedModules list captured earlier, so they land after
        // AppModule.
        ListUtils.addAll(includedModules, new Module[]{FeatureModule.instance()});
        ListUtils.addAll(includedModules, new Module[]{ServicesModule.instance()});
        ListUtils.addAll(includedModules, new Module[]{DataModule.instance()});
        ListUtils.addAll(includedModules, new Module[]{PlatformModule.instance()});
        // Definitions continue after the include calls and are still added to the same module
        // object. ReleaseCallbacks(15) is the only ReleaseCallbacks value not used above, and
        // CreatorLambdas(4) is the last CreatorLambdas value.
        ReleaseCallbacks syncSchedulerCallback = new ReleaseCallbacks(15);
        CreatorLambdas syncSchedulerLambda = new CreatorLambdas(4);
        InstanceFactory syncSchedulerFactory = Definitions.register(new BeanDefinition(ClassRefs.of(SyncScheduler.class),
                null, syncSchedulerLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, syncSchedulerFactory), syncSchedulerCallback);
        BuilderLambdas batteryMonitorLambda = new BuilderLambdas(29);
        InstanceFactory batteryMonitorFactory = Definitions.register(new BeanDefinition(ClassRefs.of(BatteryMonitor.class),
                null, batteryMonitorLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, batteryMonitorFactory), null);
        // NetworkMonitor takes SupplierLambdas(0) and WorkProfileHelper below takes 1. These are
        // the two values left unused by the earlier SupplierLambdas entries, which start at 2.
        SupplierLambdas networkMonitorLambda = new SupplierLambdas(0);
        InstanceFactory networkMonitorFactory = Definitions.register(new BeanDefinition(ClassRefs.of(NetworkMonitor.class),
                null, networkMonitorLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, networkMonitorFactory), null);
        // ScreenTimeTracker, FocusMode and ScrollState use the direct shape with PerRequestLambdas
        // 27, 28 and 29. PerRequestLambdas values in this method run from 22 to 29, each used
        // once.
        PerRequestLambdas screenTimeLambda = new PerRequestLambdas(27);
        BeanDefinition screenTimeDefinition = new BeanDefinition(ClassRefs.of(ScreenTimeTracker.class),
                null, screenTimeLambda, 1);
        module.addFactory(new InstanceFactory(screenTimeDefinition));
        PerRequestLambdas focusModeLambda = new PerRequestLambdas(28);
        BeanDefinition focusModeDefinition = new BeanDefinition(ClassRefs.of(FocusMode.class),
                null, focusModeLambda, 1);
        module.addFactory(new InstanceFactory(focusModeDefinition));
        SupplierLambdas workProfileLambda = new SupplierLambdas(1);
        InstanceFactory workProfileFactory = Definitions.register(new BeanDefinition(ClassRefs.of(WorkProfileHelper.class),
                null, workProfileLambda, 1), module);
        DefinitionOptions.attach(new ModuleDefinition(module, workProfileFactory), null);
        PerRequestLambdas scrollStateLambda = new PerRequestLambdas(29);
        BeanDefinition scrollStateDefinition = new BeanDefinition(ClassRefs.of(ScrollState.class),
                null, scrollStateLambda, 1);
        module.addFactory(new InstanceFactory(scrollStateDefinition));
        // DragController and DropTargetHandler take NewInstanceLambdas 0 and 1. With HomeScreen's
        // NewInstanceLambdas(2), these are the only three NewInstanceLambdas objects in the
        // method, and the third is built only when Registers.enabled is true.
        NewInstanceLambdas dragControllerLambda = new NewInstanceLambdas(0);
        BeanDefinition dragControllerDefinition = new BeanDefinition(ClassRefs.of(DragController.class),
                null, dragControllerLambda, 1);
        module.addFactory(new InstanceFactory(dragControllerDefinition));
        NewInstanceLambdas dropTargetLambda = new NewInstanceLambdas(1);
        BeanDefinition dropTargetDefinition = new BeanDefinition(ClassRefs.of(DropTargetHandler.class),
                null, dropTargetLambda, 1);
        // This is the last definition. Once register returns, the static initializer assigns the
        // filled module to instance.
        module.addFactory(new InstanceFactory(dropTargetDefinition));
    }
}
