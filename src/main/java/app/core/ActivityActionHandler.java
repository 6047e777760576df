/*
 * Maps an integer action id to one operation on an untyped argument, so one class can serve as
 * many small callbacks. apply casts its argument to the type that id expects, does the work, and
 * returns either UnitValue.INSTANCE or a computed result such as a Boolean, an int list or a
 * survey question. Ids 4 and 11 fill a JobScope with definitions through SignInUtils,
 * JobScheduler, DispatcherProvider and scope.addFactory. While doing so, id 11 builds further
 * instances of this class with ids 12 to 25 and passes them to DispatcherProvider.launch; those
 * with ids other than 20 append one TypeKey to a JobRequest's items. Dialog ids set up a
 * DiagnosticScreen through DialogBuilders and DialogTexts, using the dialog's own context, and the
 * instance itself holds nothing but its id.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.core.InstanceFactory;
import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.util.Collection;

/**
 * One action per id: dialog setup, flag updates, query mapping and registration of the
 * app's definitions in a {@link JobScope}.
 */
public final class ActivityActionHandler implements Action {
    /**
     * Set once at construction and never changed. apply switches on it, and any value without its
     * own case, including negative ids and ids above 28, falls through to the default branch that
     * reads a ValueHolder.
     */
    public final int actionId;

    /**
     * Accepts any int without checks. A mistyped id is not rejected here; it only shows up later,
     * when apply runs the wrong branch or the default one and the cast of the argument throws
     * ClassCastException.
     */
    public ActivityActionHandler(int actionId) {
        this.actionId = actionId;
    }

    /**
     * Each branch casts o to the one type it expects, so passing the wrong kind of object for this
     * id throws ClassCastException. Branches that act only for their effect return
     * UnitValue.INSTANCE. Cases 6 to 10, 27 and the default return a value the caller is meant to
     * use.
     */
    @Override
    public final Object apply(Object o) {
        // Fetched before the switch so every effect-only branch can return the same object. The
        // value-producing branches ignore it and return their own results.
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.actionId) {
            case 0:
                {
                    // Sets all three flags together and touches no other field, so everything else
                    // in the FlagState is kept. A second call with the same object leaves it in
                    // the same state.
                    FlagState flags = (FlagState) o;
                    flags.visible = true;
                    flags.enabled = true;
                    flags.pinned = true;
                    return unit;
                }
            case 1:
                {
                    // Every call with this id drives the given view with the same fixed arguments,
                    // so the view is the only input that changes from call to call.
                    AnimatedView view = (AnimatedView) o;
                    view.animateProgress(0.5F, 7, 0);
                    return unit;
                }
            case 2:
                {
                    DiagnosticScreen dialog = (DiagnosticScreen) o;
                    // The dialog supplies its own context. That context resolves every string
                    // resource in this branch, so titles, messages and button labels follow its
                    // configuration.
                    Context context = dialog.context;
                    // Title and message resources are combined by DialogTexts.buildMessage before
                    // they are set, so no separate setTitle call is made here, unlike case 26.
                    DialogBuilders.setMessage(dialog,
                            DialogTexts.buildMessage(context,
                            R.string.delete_theme_dialog_title, dialog, R.string.delete_theme_dialog_message), 6);
                    // The delete label goes through configureDialog and the cancel label through
                    // showErrorDialog. Each call uses the same fixed trailing arguments that cases
                    // 26 and 28 pass to these calls.
                    DialogBuilders.configureDialog(dialog,
                            context.getText(R.string.button_delete), null, false, false, null, 62);
                    DialogBuilders.showErrorDialog(dialog,
                            context.getText(R.string.button_cancel), null, 6);
                    return unit;
                }
            case 3:
                {
                    // A null argument passes the cast and then fails the instanceof test, so it
                    // returns the unit value without touching anything.
                    BaseActivity activity = (BaseActivity) o;
                    // Any other BaseActivity is left unchanged. This branch only raises the flag
                    // and never clears it.
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).pendingRefresh = true;
                    }
                    return unit;
                }
            case 4:
                {
                    // Registers the core definitions; some are also bound to a second type.
                    JobScope scope = (JobScope) o;
                    // Two registration shapes repeat below. When a second TypeKey is named, the
                    // Job returned by SignInUtils.send is wrapped by startNewJob and handed to
                    // JobScheduler.enqueue with that key, as here, where AppListRepositoryImpl is
                    // paired with AppListRepository. When no second key is named, the Job goes to
                    // DispatcherProvider.launch inside a JobEntry, with null as the second
                    // argument.
                    InstanceFactory factory = new InstanceFactory(1);
                    JobScheduler.enqueue(SignInUtils.startNewJob(scope,
                            SignInUtils.send(new JobRequest(TypeKey.of(AppListRepositoryImpl.class),
                            null, factory, 1), scope), null),
                            TypeKey.of(AppListRepository.class));
                    // InstanceFactory ids in this case are not in ascending order: 1, 12, 18 to
                    // 24, then 0, 2 to 11 and 13 to 17. Each id from 0 to 24 is used exactly once
                    // here, and case 11 goes on with 25 to 29, so a new definition should pick an
                    // id neither case already uses.
                    InstanceFactory factory1 = new InstanceFactory(12);
                    JobScheduler.enqueue(SignInUtils.startNewJob(scope,
                            SignInUtils.send(new JobRequest(TypeKey.of(NotificationStoreImpl.class),
                            null, factory1, 1), scope), null),
                            TypeKey.of(NotificationStore.class));
                    InstanceFactory factory2 = new InstanceFactory(18);
                    JobScheduler.enqueue(SignInUtils.startNewJob(scope,
                            SignInUtils.send(new JobRequest(TypeKey.of(IconCacheImpl.class),
                            null, factory2, 1), scope), null),
                            TypeKey.of(IconCache.class));
                    InstanceFactory factory3 = new InstanceFactory(19);
                    // PackageObserver takes the launch path. It is registered under its own class
                    // only and is not wrapped by startNewJob.
                    Job job = SignInUtils.send(new JobRequest(TypeKey.of(PackageObserver.class),
                            null, factory3, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job), null);
                    InstanceFactory factory4 = new InstanceFactory(20);
                    JobScheduler.enqueue(SignInUtils.startNewJob(scope,
                            SignInUtils.send(new JobRequest(TypeKey.of(ShortcutStoreImpl.class),
                            null, factory4, 1), scope), null),
                            TypeKey.of(ShortcutStore.class));
                    InstanceFactory factory5 = new InstanceFactory(21);
                    JobScheduler.enqueue(SignInUtils.startNewJob(scope,
                            SignInUtils.send(new JobRequest(TypeKey.of(WidgetHostManagerImpl.class),
                            null, factory5, 1), scope), null),
                            TypeKey.of(WidgetHostManager.class));
                    // WallpaperManagerWrapper, like ClockProvider below, takes the launch path
                    // with a null second argument and gets no extra key.
                    InstanceFactory factory6 = new InstanceFactory(22);
                    Job job1 = SignInUtils.send(new JobRequest(TypeKey.of(WallpaperManagerWrapper.class),
                            null, factory6, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job1), null);
                    InstanceFactory factory7 = new InstanceFactory(23);
                    JobScheduler.enqueue(SignInUtils.startNewJob(scope,
                            SignInUtils.send(new JobRequest(TypeKey.of(SearchIndexImpl.class),
                            null, factory7, 1), scope), null),
                            TypeKey.of(SearchIndex.class));
                    InstanceFactory factory8 = new InstanceFactory(24);
                    Job job2 = SignInUtils.send(new JobRequest(TypeKey.of(ClockProvider.class),
                            null, factory8, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job2), null);
                    // From here the factory class switches to ServiceFactory, with ids 21 to 29
                    // used once each in this case. They overlap InstanceFactory ids 21 to 24 by
                    // number, but they are instances of a different factory class.
                    ServiceFactory serviceFactory = new ServiceFactory(21);
                    Job job3 = SignInUtils.send(new JobRequest(TypeKey.of(Sorting.class),
                            null, serviceFactory, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job3), null);
                    ServiceFactory serviceFactory1 = new ServiceFactory(22);
                    // The key given to enqueue is not derived from the registered class. Gestures
                    // is paired with CalendarSource here, as Mediator is with ThemeStore and
                    // PlayStoreLinks with UsageStatsSource below, so renaming either side means
                    // updating a pairing written out by hand.
                    JobScheduler.enqueue(SignInUtils.startNewJob(scope,
                            SignInUtils.send(new JobRequest(TypeKey.of(Gestures.class),
                            null, serviceFactory1, 1), scope), null),
                            TypeKey.of(CalendarSource.class));
                    ServiceFactory serviceFactory2 = new ServiceFactory(23);
                    Job job4 = SignInUtils.send(new JobRequest(TypeKey.of(Versions.class),
                            null, serviceFactory2, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job4), null);
                    ServiceFactory serviceFactory3 = new ServiceFactory(24);
                    JobScheduler.enqueue(SignInUtils.startNewJob(scope,
                            SignInUtils.send(new JobRequest(TypeKey.of(Mediator.class),
                            null, serviceFactory3, 1), scope), null),
                            TypeKey.of(ThemeStore.class));
                    ServiceFactory serviceFactory4 = new ServiceFactory(25);
                    Job job5 = SignInUtils.send(new JobRequest(TypeKey.of(IconShapePreferences.class),
                            null, serviceFactory4, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job5), null);
                    ServiceFactory serviceFactory5 = new ServiceFactory(26);
                    Job job6 = SignInUtils.send(new JobRequest(TypeKey.of(Wizard.class),
                            null, serviceFactory5, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job6), null);
                    ServiceFactory serviceFactory6 = new ServiceFactory(27);
                    // PlayStoreLinks is the only class written with a fully qualified name. The
                    // other simple names resolve within app.core, since apart from the four
                    // imports nothing else is brought in.
                    JobScheduler.enqueue(SignInUtils.startNewJob(scope,
                            SignInUtils.send(new JobRequest(TypeKey.of(dralalio.launcher.play_store.PlayStoreLinks.class),
                            null, serviceFactory6, 1), scope), null),
                            TypeKey.of(UsageStatsSource.class));
                    ServiceFactory serviceFactory7 = new ServiceFactory(28);
                    Job job7 = SignInUtils.send(new JobRequest(TypeKey.of(Launcher.class),
                            null, serviceFactory7, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job7), null);
                    ServiceFactory serviceFactory8 = new ServiceFactory(29);
                    Job job8 = SignInUtils.send(new JobRequest(TypeKey.of(Preferences.class),
                            null, serviceFactory8, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job8), null);
                    // InstanceFactory resumes with id 0 after the ServiceFactory block, so ids do
                    // not follow the order of registration.
                    InstanceFactory factory9 = new InstanceFactory(0);
                    Job job9 = SignInUtils.send(new JobRequest(TypeKey.of(PreferenceStore.class),
                            null, factory9, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job9), null);
                    InstanceFactory factory10 = new InstanceFactory(2);
                    JobScheduler.enqueue(SignInUtils.startNewJob(scope,
                            SignInUtils.send(new JobRequest(TypeKey.of(FavoritesRepositoryImpl.class),
                            null, factory10, 1), scope), null),
                            TypeKey.of(FavoritesRepository.class));
                    InstanceFactory factory11 = new InstanceFactory(3);
                    JobScheduler.enqueue(SignInUtils.startNewJob(scope,
                            SignInUtils.send(new JobRequest(TypeKey.of(HiddenAppsRepositoryImpl.class),
                            null, factory11, 1), scope), null),
                            TypeKey.of(HiddenAppsRepository.class));
                    InstanceFactory factory12 = new InstanceFactory(4);
                    JobScheduler.enqueue(SignInUtils.startNewJob(scope,
                            SignInUtils.send(new JobRequest(TypeKey.of(AppLabelStoreImpl.class),
                            null, factory12, 1), scope), null),
                            TypeKey.of(AppLabelStore.class));
                    InstanceFactory factory13 = new InstanceFactory(5);
                    Job job10 = SignInUtils.send(new JobRequest(TypeKey.of(LocaleProvider.class),
                            null, factory13, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job10), null);
                    InstanceFactory factory14 = new InstanceFactory(6);
                    // BillingClientWrapperImpl is paired with its BillingClientWrapper key through
                    // enqueue, while ProStatusProvider just below is registered under its own
                    // class only.
                    JobScheduler.enqueue(SignInUtils.startNewJob(scope,
                            SignInUtils.send(new JobRequest(TypeKey.of(BillingClientWrapperImpl.class),
                            null, factory14, 1), scope), null),
                            TypeKey.of(BillingClientWrapper.class));
                    InstanceFactory factory15 = new InstanceFactory(7);
                    Job job11 = SignInUtils.send(new JobRequest(TypeKey.of(ProStatusProvider.class),
                            null, factory15, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job11), null);
                    InstanceFactory factory16 = new InstanceFactory(8);
                    Job job12 = SignInUtils.send(new JobRequest(TypeKey.of(ConnectivityMonitor.class),
                            null, factory16, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job12), null);
                    InstanceFactory factory17 = new InstanceFactory(9);
                    Job job13 = SignInUtils.send(new JobRequest(TypeKey.of(BatteryMonitor.class),
                            null, factory17, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job13), null);
                    InstanceFactory factory18 = new InstanceFactory(10);
                    Job job14 = SignInUtils.send(new JobRequest(TypeKey.of(ScreenStateMonitor.class),
                            null, factory18, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job14), null);
                    InstanceFactory factory19 = new InstanceFactory(11);
                    Job job15 = SignInUtils.send(new JobRequest(TypeKey.of(DeviceProfileProvider.class),
                            null, factory19, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job15), null);
                    InstanceFactory factory20 = new InstanceFactory(13);
                    Job job16 = SignInUtils.send(new JobRequest(TypeKey.of(GestureSettings.class),
                            null, factory20, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job16), null);
                    InstanceFactory factory21 = new InstanceFactory(14);
                    JobScheduler.enqueue(SignInUtils.startNewJob(scope,
                            SignInUtils.send(new JobRequest(TypeKey.of(ContactStoreImpl.class),
                            null, factory21, 1), scope), null),
                            TypeKey.of(ContactStore.class));
                    InstanceFactory factory22 = new InstanceFactory(15);
                    JobScheduler.enqueue(SignInUtils.startNewJob(scope,
                            SignInUtils.send(new JobRequest(TypeKey.of(MusicControllerImpl.class),
                            null, factory22, 1), scope), null),
                            TypeKey.of(MusicController.class));
                    InstanceFactory factory23 = new InstanceFactory(16);
                    JobScheduler.enqueue(SignInUtils.startNewJob(scope,
                            SignInUtils.send(new JobRequest(TypeKey.of(AssistantSourceImpl.class),
                            null, factory23, 1), scope), null),
                            TypeKey.of(AssistantSource.class));
                    InstanceFactory factory24 = new InstanceFactory(17);
                    // CrashReporter is the last definition. After it the case returns the shared
                    // unit value, so the caller learns nothing back about what was registered.
                    Job job17 = SignInUtils.send(new JobRequest(TypeKey.of(CrashReporter.class),
                            null, factory24, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job17), null);
                    return unit;
                }
            case 5:
                {
                    // Only casts the argument and returns null rather than the unit value.
                    Context context = (Context) o;
                    return null;
                }
            case 6:
                // Autoboxed Boolean. It is true only when mode equals exactly 5 and false for
                // every other mode, including negative values.
                return ((EntryState) o).mode == 5 ? true : false;
            case 7:
                // Same test as id 6, so the two ids give the same answer for any EntryState.
                return ((EntryState) o).mode == 5 ? true : false;
            case 8:
                // Tests state rather than mode. It is true only for state 1, so 0, 2 and negative
                // values all give false.
                return ((EntryState) o).state == 1 ? true : false;
            case 9:
                // Returns hasNext boxed as a Boolean and reads no column.
                return ((ResultCursor) o).hasNext();
            case 10:
                {
                    ResultCursor cursor = (ResultCursor) o;
                    // Collects column 0 of each row the loop visits. With no rows the loop body
                    // never runs, and copyOf receives an empty builder.
                    IntListBuilder result = new IntListBuilder();
                    while (cursor.hasNext()) {
                        // The cast keeps only the low 32 bits of the long. 42 stays 42, but
                        // 4294967338 (2^32 + 42) also becomes 42, so values beyond int range can
                        // collide with small ones.
                        result.add((int) cursor.getLong(0));
                    }
                    // The caller gets the result of copyOf, not the builder itself.
                    return ListAlgorithms.copyOf(result);
                }
            case 11:
                {
                    // Registers the usage definitions; the handlers passed along add bound types.
                    JobScope scope = (JobScope) o;
                    // Uses the same send-then-launch shape as case 4, but here the second argument
                    // to launch is sometimes an instance of this class instead of null.
                    // ComponentFactory ids 0 to 8 are exactly the ones launched with such a
                    // handler, and ids 9 to 29 all go with null.
                    ComponentFactory component = new ComponentFactory(19);
                    Job job = SignInUtils.send(new JobRequest(TypeKey.of(UsageTracker.class),
                            null, component, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job), null);
                    // RepositoryFactory ids 0 and 7 to 13 appear in this first run and 1 to 6 near
                    // the end, so each of 0 to 13 is used once. None of these registrations takes
                    // a handler.
                    RepositoryFactory repository = new RepositoryFactory(0);
                    Job job1 = SignInUtils.send(new JobRequest(TypeKey.of(UsageDatabase.class),
                            null, repository, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job1), null);
                    // Handler 19 is built just before the job it goes with. Per case 19 it appends
                    // the SessionSink key to a JobRequest, so SessionRecorder gains a second key
                    // without going through JobScheduler.enqueue.
                    ActivityActionHandler options = new ActivityActionHandler(19);
                    ComponentFactory component1 = new ComponentFactory(0);
                    Job job2 = SignInUtils.send(new JobRequest(TypeKey.of(SessionRecorder.class),
                            null, component1, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job2),
                            options);
                    // Handler 14 appends ScreenTimeSource, per case 14, for ScreenTimeCounter.
                    ActivityActionHandler options1 = new ActivityActionHandler(14);
                    ComponentFactory component2 = new ComponentFactory(1);
                    Job job3 = SignInUtils.send(new JobRequest(TypeKey.of(ScreenTimeCounter.class),
                            null, component2, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job3),
                            options1);
                    RepositoryFactory repository1 = new RepositoryFactory(7);
                    Job job4 = SignInUtils.send(new JobRequest(TypeKey.of(AppLaunchDao.class),
                            null, repository1, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job4), null);
                    RepositoryFactory repository2 = new RepositoryFactory(8);
                    Job job5 = SignInUtils.send(new JobRequest(TypeKey.of(SessionDao.class),
                            null, repository2, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job5), null);
                    RepositoryFactory repository3 = new RepositoryFactory(9);
                    Job job6 = SignInUtils.send(new JobRequest(TypeKey.of(SurveyAnswerDao.class),
                            null, repository3, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job6), null);
                    RepositoryFactory repository4 = new RepositoryFactory(10);
                    Job job7 = SignInUtils.send(new JobRequest(TypeKey.of(BreakerEventDao.class),
                            null, repository4, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job7), null);
                    RepositoryFactory repository5 = new RepositoryFactory(11);
                    Job job8 = SignInUtils.send(new JobRequest(TypeKey.of(DailyStatsDao.class),
                            null, repository5, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job8), null);
                    RepositoryFactory repository6 = new RepositoryFactory(12);
                    Job job9 = SignInUtils.send(new JobRequest(TypeKey.of(GoalDao.class),
                            null, repository6, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job9), null);
                    RepositoryFactory repository7 = new RepositoryFactory(13);
                    Job job10 = SignInUtils.send(new JobRequest(TypeKey.of(ReminderDao.class),
                            null, repository7, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job10), null);
                    ComponentFactory component3 = new ComponentFactory(9);
                    Job job11 = SignInUtils.send(new JobRequest(TypeKey.of(UsagePermissionChecker.class),
                            null, component3, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job11), null);
                    // FeatureFlags.enabled is read at the moment this case runs. If it is false
                    // then, this case adds no DebugUsageLogger definition to the scope.
                    if (FeatureFlags.enabled) {
                        ComponentFactory flaggedComponent = new ComponentFactory(10);
                        Job flaggedJob = SignInUtils.send(new JobRequest(TypeKey.of(DebugUsageLogger.class),
                                null, flaggedComponent, 1), scope);
                        DispatcherProvider.launch(new JobEntry(scope, flaggedJob),
                                null);
                    }
                    ComponentFactory component4 = new ComponentFactory(11);
                    Job job12 = SignInUtils.send(new JobRequest(TypeKey.of(UsageSyncScheduler.class),
                            null, component4, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job12), null);
                    // Handler 15 appends BreakerControl for BreakerController.
                    ActivityActionHandler options2 = new ActivityActionHandler(15);
                    ComponentFactory component5 = new ComponentFactory(2);
                    Job job13 = SignInUtils.send(new JobRequest(TypeKey.of(BreakerController.class),
                            null, component5, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job13),
                            options2);
                    ComponentFactory component6 = new ComponentFactory(12);
                    Job job14 = SignInUtils.send(new JobRequest(TypeKey.of(BreakerOverlay.class),
                            null, component6, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job14), null);
                    // Handler 16 appends FocusModeState for FocusModeManager.
                    ActivityActionHandler options3 = new ActivityActionHandler(16);
                    ComponentFactory component7 = new ComponentFactory(3);
                    Job job15 = SignInUtils.send(new JobRequest(TypeKey.of(FocusModeManager.class),
                            null, component7, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job15),
                            options3);
                    ComponentFactory component8 = new ComponentFactory(13);
                    Job job16 = SignInUtils.send(new JobRequest(TypeKey.of(FocusScheduleStore.class),
                            null, component8, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job16), null);
                    // Model definitions take a third path. A Job is built directly from the
                    // request, with 0 as its second argument, and added through scope.addFactory.
                    // This skips SignInUtils.send and DispatcherProvider.launch, and no handler is
                    // attached. ModelFactory ids 0 to 5 are each used once in this case.
                    ModelFactory model = new ModelFactory(0);
                    JobRequest request = new JobRequest(TypeKey.of(UsageChartModel.class),
                            null, model, 1);
                    scope.addFactory(new Job(request, 0));
                    ComponentFactory component9 = new ComponentFactory(14);
                    Job job17 = SignInUtils.send(new JobRequest(TypeKey.of(OnboardingStore.class),
                            null, component9, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job17), null);
                    // Handler 17 appends SurveyHost for SurveyManager.
                    ActivityActionHandler options4 = new ActivityActionHandler(17);
                    ComponentFactory component10 = new ComponentFactory(4);
                    Job job18 = SignInUtils.send(new JobRequest(TypeKey.of(SurveyManager.class),
                            null, component10, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job18),
                            options4);
                    // SurveyPageModel and SurveyResultModel both follow the addFactory path,
                    // placed between SurveyManager and SurveyStore.
                    ModelFactory model1 = new ModelFactory(1);
                    JobRequest request1 = new JobRequest(TypeKey.of(SurveyPageModel.class),
                            null, model1, 1);
                    scope.addFactory(new Job(request1, 0));
                    ModelFactory model2 = new ModelFactory(2);
                    JobRequest request2 = new JobRequest(TypeKey.of(SurveyResultModel.class),
                            null, model2, 1);
                    scope.addFactory(new Job(request2, 0));
                    ComponentFactory component11 = new ComponentFactory(15);
                    Job job19 = SignInUtils.send(new JobRequest(TypeKey.of(SurveyStore.class),
                            null, component11, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job19), null);
                    ComponentFactory component12 = new ComponentFactory(16);
                    Job job20 = SignInUtils.send(new JobRequest(TypeKey.of(FeedbackStore.class),
                            null, component12, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job20), null);
                    ComponentFactory component13 = new ComponentFactory(17);
                    Job job21 = SignInUtils.send(new JobRequest(TypeKey.of(RatingPromptStore.class),
                            null, component13, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job21), null);
                    // Handler 18 appends NotificationFilter for NotificationLimiter.
                    ActivityActionHandler options5 = new ActivityActionHandler(18);
                    ComponentFactory component14 = new ComponentFactory(5);
                    Job job22 = SignInUtils.send(new JobRequest(TypeKey.of(NotificationLimiter.class),
                            null, component14, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job22),
                            options5);
                    ModelFactory model3 = new ModelFactory(3);
                    JobRequest request3 = new JobRequest(TypeKey.of(LimitListModel.class),
                            null, model3, 1);
                    scope.addFactory(new Job(request3, 0));
                    ModelFactory model4 = new ModelFactory(4);
                    JobRequest request4 = new JobRequest(TypeKey.of(LimitEditorModel.class),
                            null, model4, 1);
                    scope.addFactory(new Job(request4, 0));
                    ComponentFactory component15 = new ComponentFactory(18);
                    Job job23 = SignInUtils.send(new JobRequest(TypeKey.of(AppLimitStore.class),
                            null, component15, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job23), null);
                    ComponentFactory component16 = new ComponentFactory(20);
                    Job job24 = SignInUtils.send(new JobRequest(TypeKey.of(DowntimeStore.class),
                            null, component16, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job24), null);
                    ComponentFactory component17 = new ComponentFactory(21);
                    Job job25 = SignInUtils.send(new JobRequest(TypeKey.of(BedtimeStore.class),
                            null, component17, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job25), null);
                    ComponentFactory component18 = new ComponentFactory(22);
                    Job job26 = SignInUtils.send(new JobRequest(TypeKey.of(StreakCounter.class),
                            null, component18, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job26), null);
                    // Handler 20 only casts the request. It appends no type, so UsageReportBuilder
                    // ends up with no key beyond its own class.
                    ActivityActionHandler options6 = new ActivityActionHandler(20);
                    ComponentFactory component19 = new ComponentFactory(6);
                    Job job27 = SignInUtils.send(new JobRequest(TypeKey.of(UsageReportBuilder.class),
                            null, component19, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job27),
                            options6);
                    // UsageReportModel follows the addFactory path right after the builder it sits
                    // beside.
                    ModelFactory model5 = new ModelFactory(5);
                    JobRequest request5 = new JobRequest(TypeKey.of(UsageReportModel.class),
                            null, model5, 1);
                    scope.addFactory(new Job(request5, 0));
                    // Handler 21 appends DigestSource for WeeklyDigest. Handler 22 below appends
                    // DailySummary for DailyDigest.
                    ActivityActionHandler options7 = new ActivityActionHandler(21);
                    ComponentFactory component20 = new ComponentFactory(7);
                    Job job28 = SignInUtils.send(new JobRequest(TypeKey.of(WeeklyDigest.class),
                            null, component20, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job28),
                            options7);
                    ActivityActionHandler options8 = new ActivityActionHandler(22);
                    ComponentFactory component21 = new ComponentFactory(8);
                    Job job29 = SignInUtils.send(new JobRequest(TypeKey.of(DailyDigest.class),
                            null, component21, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job29),
                            options8);
                    ComponentFactory component22 = new ComponentFactory(23);
                    Job job30 = SignInUtils.send(new JobRequest(TypeKey.of(DigestFormatter.class),
                            null, component22, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job30), null);
                    ComponentFactory component23 = new ComponentFactory(24);
                    Job job31 = SignInUtils.send(new JobRequest(TypeKey.of(UsageNotifier.class),
                            null, component23, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job31), null);
                    // InstanceFactory returns here with ids 25 to 29, following the 0 to 24 used
                    // in case 4. All five registrations using it carry a handler: 23
                    // (ReminderTarget), 24 (PauseSource), 25 (DisplayFilter), 12 (UnlockSource)
                    // and 13 (GoalSource).
                    ActivityActionHandler options9 = new ActivityActionHandler(23);
                    InstanceFactory factory = new InstanceFactory(25);
                    Job job32 = SignInUtils.send(new JobRequest(TypeKey.of(BreakerReminder.class),
                            null, factory, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job32),
                            options9);
                    // PauseTimer uses ComponentFactory(25) with a null handler. It shares the
                    // number 25 with InstanceFactory(25) above, but the factory class differs.
                    ComponentFactory component24 = new ComponentFactory(25);
                    Job job33 = SignInUtils.send(new JobRequest(TypeKey.of(PauseTimer.class),
                            null, component24, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job33), null);
                    ActivityActionHandler options10 = new ActivityActionHandler(24);
                    InstanceFactory factory1 = new InstanceFactory(26);
                    Job job34 = SignInUtils.send(new JobRequest(TypeKey.of(MindfulPause.class),
                            null, factory1, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job34),
                            options10);
                    ActivityActionHandler options11 = new ActivityActionHandler(25);
                    InstanceFactory factory2 = new InstanceFactory(27);
                    Job job35 = SignInUtils.send(new JobRequest(TypeKey.of(GrayscaleController.class),
                            null, factory2, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job35),
                            options11);
                    // Handler 12 appends UnlockSource to the request for UnlockCounter.
                    ActivityActionHandler options12 = new ActivityActionHandler(12);
                    InstanceFactory factory3 = new InstanceFactory(28);
                    Job job36 = SignInUtils.send(new JobRequest(TypeKey.of(UnlockCounter.class),
                            null, factory3, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job36),
                            options12);
                    ComponentFactory component25 = new ComponentFactory(26);
                    Job job37 = SignInUtils.send(new JobRequest(TypeKey.of(PickupCounter.class),
                            null, component25, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job37), null);
                    ComponentFactory component26 = new ComponentFactory(27);
                    Job job38 = SignInUtils.send(new JobRequest(TypeKey.of(ScreenOnTracker.class),
                            null, component26, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job38), null);
                    ComponentFactory component27 = new ComponentFactory(28);
                    Job job39 = SignInUtils.send(new JobRequest(TypeKey.of(AppCategoryResolver.class),
                            null, component27, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job39), null);
                    ComponentFactory component28 = new ComponentFactory(29);
                    Job job40 = SignInUtils.send(new JobRequest(TypeKey.of(CategoryStore.class),
                            null, component28, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job40), null);
                    // Handler 13 appends GoalSource to the request for UsageGoalTracker. With it,
                    // each handler id from 12 to 25 has been passed exactly once in this case.
                    ActivityActionHandler options13 = new ActivityActionHandler(13);
                    InstanceFactory factory4 = new InstanceFactory(29);
                    Job job41 = SignInUtils.send(new JobRequest(TypeKey.of(UsageGoalTracker.class),
                            null, factory4, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job41),
                            options13);
                    // The remaining RepositoryFactory ids 1 to 6 are used in order for
                    // UsageExporter through UsageWidgetProvider, each registered under its own
                    // class only.
                    RepositoryFactory repository8 = new RepositoryFactory(1);
                    Job job42 = SignInUtils.send(new JobRequest(TypeKey.of(UsageExporter.class),
                            null, repository8, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job42), null);
                    RepositoryFactory repository9 = new RepositoryFactory(2);
                    Job job43 = SignInUtils.send(new JobRequest(TypeKey.of(UsageImporter.class),
                            null, repository9, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job43), null);
                    RepositoryFactory repository10 = new RepositoryFactory(3);
                    Job job44 = SignInUtils.send(new JobRequest(TypeKey.of(UsageCleaner.class),
                            null, repository10, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job44), null);
                    RepositoryFactory repository11 = new RepositoryFactory(4);
                    Job job45 = SignInUtils.send(new JobRequest(TypeKey.of(UsageMigration.class),
                            null, repository11, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job45), null);
                    RepositoryFactory repository12 = new RepositoryFactory(5);
                    Job job46 = SignInUtils.send(new JobRequest(TypeKey.of(UsageCacheStore.class),
                            null, repository12, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job46), null);
                    RepositoryFactory repository13 = new RepositoryFactory(6);
                    Job job47 = SignInUtils.send(new JobRequest(TypeKey.of(UsageWidgetProvider.class),
                            null, repository13, 1), scope);
                    DispatcherProvider.launch(new JobEntry(scope, job47), null);
                    // As in case 4, only the shared unit value is returned.
                    return unit;
                }
            // Ids 12 to 25 are the handlers that case 11 passes to launch. Each one casts its
            // argument to JobRequest, joins the current items with one TypeKey through
            // DrawerUtils.joinWith, and stores the result back into items, so the new key stays on
            // that request.
            case 12:
                {
                    JobRequest request = (JobRequest) o;
                    // items is cast to a raw Collection for the join, so the element type is not
                    // checked at compile time. This id is passed with UnlockCounter in case 11.
                    request.items = DrawerUtils.joinWith((Collection) request.items,
                            TypeKey.of(UnlockSource.class));
                    return unit;
                }
            // Passed with UsageGoalTracker in case 11.
            case 13:
                {
                    JobRequest request = (JobRequest) o;
                    request.items = DrawerUtils.joinWith((Collection) request.items,
                            TypeKey.of(GoalSource.class));
                    return unit;
                }
            // Passed with ScreenTimeCounter in case 11.
            case 14:
                {
                    JobRequest request = (JobRequest) o;
                    request.items = DrawerUtils.joinWith((Collection) request.items,
                            TypeKey.of(ScreenTimeSource.class));
                    return unit;
                }
            // Passed with BreakerController in case 11.
            case 15:
                {
                    JobRequest request = (JobRequest) o;
                    request.items = DrawerUtils.joinWith((Collection) request.items,
                            TypeKey.of(BreakerControl.class));
                    return unit;
                }
            // Passed with FocusModeManager in case 11.
            case 16:
                {
                    JobRequest request = (JobRequest) o;
                    request.items = DrawerUtils.joinWith((Collection) request.items,
                            TypeKey.of(FocusModeState.class));
                    return unit;
                }
            // Passed with SurveyManager in case 11.
            case 17:
                {
                    JobRequest request = (JobRequest) o;
                    request.items = DrawerUtils.joinWith((Collection) request.items,
                            TypeKey.of(SurveyHost.class));
                    return unit;
                }
            // Passed with NotificationLimiter in case 11.
            case 18:
                {
                    JobRequest request = (JobRequest) o;
                    request.items = DrawerUtils.joinWith((Collection) request.items,
                            TypeKey.of(NotificationFilter.class));
                    return unit;
                }
            // Passed with SessionRecorder in case 11.
            case 19:
                {
                    JobRequest request = (JobRequest) o;
                    request.items = DrawerUtils.joinWith((Collection) request.items,
                            TypeKey.of(SessionSink.class));
                    return unit;
                }
            case 20:
                {
                    JobRequest request = (JobRequest) o;
                    return unit;
                }
            // Passed with WeeklyDigest in case 11.
            case 21:
                {
                    JobRequest request = (JobRequest) o;
                    request.items = DrawerUtils.joinWith((Collection) request.items,
                            TypeKey.of(DigestSource.class));
                    return unit;
                }
            // Passed with DailyDigest in case 11.
            case 22:
                {
                    JobRequest request = (JobRequest) o;
                    request.items = DrawerUtils.joinWith((Collection) request.items,
                            TypeKey.of(DailySummary.class));
                    return unit;
                }
            // Passed with BreakerReminder in case 11.
            case 23:
                {
                    JobRequest request = (JobRequest) o;
                    request.items = DrawerUtils.joinWith((Collection) request.items,
                            TypeKey.of(ReminderTarget.class));
                    return unit;
                }
            // Passed with MindfulPause in case 11.
            case 24:
                {
                    JobRequest request = (JobRequest) o;
                    request.items = DrawerUtils.joinWith((Collection) request.items,
                            TypeKey.of(PauseSource.class));
                    return unit;
                }
            // Passed with GrayscaleController in case 11.
            case 25:
                {
                    JobRequest request = (JobRequest) o;
                    request.items = DrawerUtils.joinWith((Collection) request.items,
                            TypeKey.of(DisplayFilter.class));
                    return unit;
                }
            case 26:
                {
                    // Builds the usage breaker onboarding prompt. The title is set directly, a
                    // drawable is applied through showProgressMessage, a text composed from the
                    // onboarding message and the count-me-in label goes through configureDialog,
                    // and the decline label goes through showErrorDialog.
                    DiagnosticScreen dialog = (DiagnosticScreen) o;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.usage_breaker));
                    DialogBuilders.showProgressMessage(dialog, R.drawable.ic_ip_act_timer, 6);
                    // Unlike case 2, the composed text is passed to configureDialog rather than to
                    // setMessage. The same DialogBuilders call thus receives a composed message
                    // here and a plain button label in cases 2 and 28.
                    DialogBuilders.configureDialog(dialog,
                            DialogTexts.buildMessageWithCount(context,
                            R.string.wi_survey_usage_breaker_onboarding_message, dialog, 6, R.string.button_count_me_in),
                            null, false, false, null, 62);
                    DialogBuilders.showErrorDialog(dialog,
                            context.getText(R.string.button_no_thanks), null, 6);
                    return unit;
                }
            case 27:
                {
                    // Creates a new TextQuestion on every call. The same title text is passed as
                    // both title and description, and the last two arguments are null.
                    Context context = (Context) o;
                    CharSequence title = context.getText(R.string.survey_thanks_and_other_feedback_title);
                    CharSequence description = title;
                    return new TextQuestion(SurveyQuestionType.USAGE_BREAKER_OTHER_FEEDBACK, "",
                            title, description, null, null);
                }
            case 28:
                {
                    // Permission prompt. The drawable is applied before the message, title and
                    // message resources are combined as in case 2, and only a grant label is
                    // configured, with no showErrorDialog call.
                    DiagnosticScreen dialog = (DiagnosticScreen) o;
                    DialogBuilders.showProgressMessage(dialog, R.drawable.ic_ip_act_shield, 2);
                    Context context = dialog.context;
                    DialogBuilders.setMessage(dialog,
                            DialogTexts.buildMessage(context,
                            R.string.dialog_permission_required_title, dialog, R.string.usage_stats_permission_text), 6);
                    DialogBuilders.configureDialog(dialog,
                            context.getText(R.string.button_grant_permission), null, false, false, null,
                            62);
                    // The listener is set to null after the dialog is configured, so any listener
                    // the DiagnosticScreen held before this call is replaced.
                    dialog.setListener(null);
                    return unit;
                }
            default:
                // Any id not matched above lands here, so the argument must be a ValueHolder. Its
                // value field is returned as it stands.
                return ((ValueHolder) o).value;
        }
    }
}
