/*
 * Builds a value or performs a side effect for one of twenty-six task kinds, chosen by the integer
 * given at construction, using a payload whose expected type depends on that kind. The constructor
 * only stores the kind and payload, and all work happens when invoke is called, so one instance
 * can be created early and run later. Most kinds return Unit.INSTANCE after a side effect, while
 * others return a drawable, string, file, system service, compiled statement or joined list. Any
 * Throwable raised inside invoke, checked or not, leaves it unchanged.
 */
package app.core;

import kotlin.Unit;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Sticker$ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth;
import dralalio.launcher.theming.ThemeProvider;
import dralalio.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Callable;

// Runs one of several deferred actions, selected by kind, on the given payload.
public final class TaskDispatcher implements Factory {
    /**
     * Cast to a different type in each branch of invoke, so it must match the kind or invoke fails
     * with a ClassCastException.
     */
    public final Object payload;
    /**
     * Kinds 0 to 24 have their own branches; any other value, negative ones included, reaches the
     * default branch, which treats the payload as a JobCleanupTask.
     */
    public final int taskKind;

    public TaskDispatcher(int taskKind, Object payload) {
        this.taskKind = taskKind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // The single catch covers every branch, so checked exceptions from Callable.call,
        // getResources or toURI reach the caller without being wrapped.
        try {
            switch (taskKind) {
                case 0:
                    ThemeHolder themeHolder = (ThemeHolder) payload;
                    Context context = themeHolder.context;
                    // The resolved attribute value is then applied as the tint of the dashed
                    // squircle drawable, which is returned already tinted.
                    int attr = AttrResolver.resolveColor(context, R.attr.onWallpaperColor, null, 6);
                    Drawable drawable = AnyconsStrokeWidth.W10.getStrokeContext(context)
                            .getDrawable(R.drawable.ic_ip_act_dashed_squircle);
                    DrawableUtils.setTint(drawable, attr);
                    return drawable;
                case 1:
                    // Builds the message by appending the unparsed input and a closing quote, so
                    // input abc gives: Unexpected end of input: yet to parse 'abc'.
                    return MessageFormatter.append(new StringBuilder("Unexpected end of input: yet to parse '"), ((ParseState) payload).input, '\'');
                case 2:
                    ContextOwner contextOwner = (ContextOwner) payload;
                    Context context2 = contextOwner.context;
                    // Falls back to the given context when getApplicationContext returns null, so
                    // the holder always wraps a non-null context if the payload's context was
                    // non-null.
                    Context applicationContext = context2.getApplicationContext();
                    if (applicationContext == null) {
                        applicationContext = context2;
                    }
                    return new ContextHolder(new ContextSource(applicationContext));
                case 3:
                    SearchViewState searchViewState = (SearchViewState) payload;
                    // The value 4 is View.INVISIBLE, which hides the content while keeping its
                    // layout space.
                    searchViewState.contentView.setVisibility(4);
                    searchViewState.results.submit(null);
                    RecyclerView recyclerView = searchViewState.recyclerView;
                    // Detaching the adapter and clearing the recycled pool means no view holders
                    // from the old results are reused when a new adapter is attached.
                    recyclerView.setAdapter(null);
                    recyclerView.getRecycledViewPool().clear();
                    return Unit.INSTANCE;
                case 4:
                    ColorConfigState colorConfigState = (ColorConfigState) payload;
                    // The sticker palette is fixed to OPAL, and only the middle arguments come
                    // from the payload; the payload must also be a ThemeProvider for the cast
                    // inside this call to succeed.
                    return new ThemedIconConfig(new ColorPaletteHolder(AnyconsConfig$Sticker$ColorPalette.OPAL), MessageFormatter.buildConfig(colorConfigState), ((ThemeProvider) colorConfigState).getThemeConfig().value, null, 0, 24);
                case 5:
                    ThemeColors themeColors = (ThemeColors) payload;
                    ClassLoader classLoader = themeColors.loader;
                    ThemeSource themeSource = themeColors.source;
                    // Asking the class loader for the empty resource name lists its root
                    // locations; only roots with the file protocol are kept, each parsed from its
                    // directory.
                    ArrayList list = Collections.list(classLoader.getResources(""));
                    ArrayList arrayList = new ArrayList();
                    for (Iterator it = list.iterator(); it.hasNext(); ) {
                        URL url = (URL) it.next();
                        ValueWrapper valueWrapper = null;
                        if (StringUtils.equals(url.getProtocol(), "file")) {
                            String name = ThemeColor.NAME;
                            ThemeColor themeColor = ThemeColorParser.fromFile(new File(url.toURI()));
                            valueWrapper = new ValueWrapper(themeSource, themeColor);
                        }
                        if (valueWrapper != null) {
                            arrayList.add(valueWrapper);
                        }
                    }
                    // Second pass: each manifest found inside a jar identifies that jar, giving
                    // sources that are merged after the directory ones.
                    ArrayList list2 = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"));
                    ArrayList arrayList2 = new ArrayList();
                    for (Iterator it2 = list2.iterator(); it2.hasNext(); ) {
                        String url2 = ((URL) it2.next()).toString();
                        ValueWrapper valueWrapper2 = null;
                        if (TextHelper.startsWith(url2, "jar:file:", false)) {
                            // Entries without a '!' separator are skipped, since the jar path
                            // could not be cut out of the URL.
                            int indexOf = IndexFinder.indexOf(url2, 6, "!");
                            if (indexOf != -1) {
                                String name = ThemeColor.NAME;
                                // substring(4, indexOf) removes the leading jar: prefix and stops
                                // at the separator, so jar:file:/x/y.jar!/META-INF/MANIFEST.MF
                                // becomes file:/x/y.jar before it is turned into a File.
                                JarThemeSource jarThemeSource = JarThemeFactory.create(ThemeColorParser.fromFile(new File(URI.create(url2.substring(4, indexOf)))), themeSource, new ActionDispatcher3(27));
                                ThemeColor rootColor = ThemeColors.DEFAULT;
                                valueWrapper2 = new ValueWrapper(jarThemeSource, rootColor);
                            }
                        }
                        if (valueWrapper2 != null) {
                            arrayList2.add(valueWrapper2);
                        }
                    }
                    // Directory-based wrappers come first in the joined result, followed by the
                    // jar-based ones.
                    return CollectionJoiner.join(arrayList, arrayList2);
                case 6:
                    ((Runnable) payload).run();
                    return Unit.INSTANCE;
                case 7:
                    // Whatever call returns is passed back unchanged, and any exception it throws
                    // reaches the caller through the outer catch.
                    return ((Callable) payload).call();
                case 8:
                    ApiRequest apiRequest = (ApiRequest) payload;
                    return ApiCalls.invoke(apiRequest);
                case 9:
                    Dispatchable dispatchable = (Dispatchable) payload;
                    // The follow-up action is handed to the payload's effect executor instead of
                    // being run here, so when it runs depends on that executor.
                    dispatchable.getEffectExecutor().execute(new PostAction(0, dispatchable));
                    return Unit.INSTANCE;
                case 10:
                    ((SearchBarPresenter) payload).searchStateHolder.reset();
                    return Unit.INSTANCE;
                case 11:
                    ContextHolder2 contextHolder2 = (ContextHolder2) payload;
                    Object obj = contextHolder2.owner;
                    Session session = (Session) obj;
                    // Launches the collect task on the session's scope before clearing the session
                    // owner and releasing the holder; the task receives the session itself, not
                    // the owner reference.
                    ContextSwitcher.launch(session.scope, null, 0, new CollectTask(session, null, null, 9), 3);
                    session.owner = null;
                    contextHolder2.release();
                    return Unit.INSTANCE;
                case 12:
                    String value = ((StringHolder) payload).value;
                    DefaultsConfig defaultsConfig = Defaults.CONFIG;
                    int valueLength = value.length();
                    // Capacity is the input length capped at 16, so a 5-char value reserves 5 and
                    // a 40-char value starts at 16 and grows as needed.
                    StringBuilder builder = new StringBuilder(valueLength > 16 ? 16 : valueLength);
                    int length = value.length();
                    for (int i = 0; i < length; i++) {
                        char c = value.charAt(i);
                        // Drops ETB (0x17) control characters.
                        if (c != '\u0017') {
                            builder.append(c);
                        }
                    }
                    return builder.toString();
                case 13:
                    StateHolder stateHolder = (StateHolder) payload;
                    return StateResolver.resolve(stateHolder, stateHolder.state);
                case 14:
                    QueryKey queryKey = (QueryKey) payload;
                    String query = queryKey.getQuery();
                    DatabaseBase database = (DatabaseBase) queryKey.database;
                    // Both checks run before the writable database is opened, so a failing check
                    // stops compilation and the exception reaches the caller.
                    database.assertOpen();
                    database.assertNotSuspending();
                    return database.getHelper().getWritableDatabase().compileStatement(query);
                case 15:
                    LazyTask lazyTask = (LazyTask) payload;
                    // The started flag keeps repeated invocations from starting the same task
                    // twice.
                    if (!lazyTask.started) {
                        lazyTask.start();
                    }
                    return Unit.INSTANCE;
                case 16:
                    LottieAnimationView animationView = (LottieAnimationView) ((LoadingHolder) payload).root.findViewById(R.id.loading_animation_view);
                    // The same view is bound and then returned, so callers get the animation view
                    // after binding.
                    RoomBuilderFactory.bind(animationView);
                    return animationView;
                case 17:
                    ThemeProvider themeProvider = (ThemeProvider) payload;
                    // Builds the path under the app's private files directory and returns it
                    // without creating the folder.
                    return new File(themeProvider.context.getFilesDir(), "wallpapers");
                case 18:
                    SearchRequest searchRequest = (SearchRequest) payload;
                    QueryText queryText = searchRequest.query;
                    HomeActivity homeActivity = searchRequest.activity;
                    String str = TextUtils2.normalize(queryText);
                    SearchPresenter searchPresenter = searchRequest.presenter;
                    // Outside SEARCH mode the request is dropped and no route or search is opened.
                    if (searchPresenter.getMode() != SearchMode.SEARCH) {
                        return Unit.INSTANCE;
                    }
                    // Only text whose first character is a slash is treated as a route; empty text
                    // or text like abc opens the regular search instead.
                    if (str.length() <= 0 || str.charAt(0) != '/') {
                        RecyclerHost recyclerHost = homeActivity.recyclerHost;
                        searchPresenter.open(recyclerHost == null ? null : recyclerHost, 1);
                    } else {
                        // The slash is removed before lookup, so /settings is looked up as
                        // settings; an unknown route falls back to the regular search.
                        String substring = str.substring(1);
                        RouteResolver routeResolver = searchRequest.client;
                        Route routeOrNull = RouteCompanion.find(substring, routeResolver);
                        if (routeOrNull != null) {
                            // The route action is launched in a coroutine scope taken from the
                            // activity, so the route is opened asynchronously.
                            ContextSwitcher.launch(TextUtils2.contextOf(homeActivity), null, 0, new OpenRouteAction(searchRequest, routeOrNull, null, 1), 3);
                        } else {
                            RecyclerHost recyclerHost2 = homeActivity.recyclerHost;
                            searchPresenter.open(recyclerHost2 == null ? null : recyclerHost2, 1);
                        }
                    }
                    return Unit.INSTANCE;
                case 19:
                    Context context3 = ((ManagerProvider) payload).context;
                    Manager instance;
                    // Lazily creates the shared manager on first use.
                    synchronized (ManagerRegistry.class) {
                        // The check and the assignment run while holding the class lock, so
                        // concurrent callers create at most one Manager and all see the same
                        // instance.
                        if (ManagerRegistry.instance == null) {
                            Context appContext = context3.getApplicationContext();
                            // The application context is preferred so the shared Manager does not
                            // hold the passed context when an application context exists.
                            ManagerConfig managerConfig = new ManagerConfig(appContext != null ? appContext : context3, false);
                            ManagerRegistry.instance = new Manager(managerConfig);
                        }
                        instance = ManagerRegistry.instance;
                    }
                    return (Loaded) ((Supplier) instance.value).get();
                case 20:
                    return ((SupplierHolder) payload).supplier.get();
                case 21:
                    // The result is returned as is, possibly null, unlike the power manager branch
                    // below.
                    return (TelephonyManager) ServiceLocator.get(((ContextProvider) payload).context, TelephonyManager.class);
                case 22:
                    Object obj2 = ServiceLocator.get(((ContextProvider2) payload).context, PowerManager.class);
                    // A missing PowerManager is reported as an IllegalStateException rather than
                    // returned as null.
                    if (obj2 != null) {
                        return (PowerManager) obj2;
                    }
                    throw new IllegalStateException("Required value was null.");
                case 23:
                    Cleaner.clean((Resource) payload);
                    return Unit.INSTANCE;
                case 24:
                    return JobCleanupTask.create(((ContextHolder4) payload).context);
                default:
                    JobCleanupTask jobCleanupTask = (JobCleanupTask) payload;
                    WorkDatabase workDatabase = jobCleanupTask.workDatabase;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Pending jobs are cancelled only from API 23 up; on older versions the branch
                    // goes straight to the database reset.
                    if (sdkInt >= 23) {
                        Context jobContext = jobCleanupTask.context;
                        int defaultValue = JobSchedulerHelper.DEFAULT_VALUE;
                        if (sdkInt >= 34) {
                            // From API 34 the schedulers returned for this context are cleared
                            // first, before pending jobs are cancelled one by one by id.
                            WorkJobSchedulers.forContext(jobContext).cancelAll();
                        }
                        JobScheduler jobScheduler = (JobScheduler) jobContext.getSystemService("jobscheduler");
                        ArrayList pendingJobs = JobSchedulerHelper.getPendingJobs(jobContext, jobScheduler);
                        if (pendingJobs != null && !pendingJobs.isEmpty()) {
                            int size = pendingJobs.size();
                            for (int j = 0; j < size; j++) {
                                JobSchedulerHelper.cancelJob(jobScheduler, ((JobInfo) pendingJobs.get(j)).getId());
                            }
                        }
                    }
                    WorkSpecStore workSpecStore = workDatabase.workSpecDao();
                    DatabaseBase workDb = (WorkDatabase_Impl) workSpecStore.database;
                    workDb.assertNotSuspending();
                    QueryKey resetQuery = (ResetQueryKey) workSpecStore.resetQuery;
                    // The statement is acquired before the transaction begins and released after
                    // it ends, so it is returned even if execute or endTransaction throws.
                    CompiledStatement statement = resetQuery.acquire();
                    try {
                        workDb.beginTransaction();
                        try {
                            statement.execute();
                            // Marking success just before endTransaction commits the reset; if
                            // execute throws, the transaction ends without that mark.
                            workDb.setTransactionSuccessful();
                        } finally {
                            workDb.endTransaction();
                        }
                    } finally {
                        resetQuery.release(statement);
                    }
                    // Rescheduling runs only after the reset has committed, using the payload's
                    // configuration and scheduler list.
                    SchedulerRunner.schedule(jobCleanupTask.configuration, workDatabase, jobCleanupTask.schedulers);
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // The helper throws internally, so this throw statement is only reached in form,
            // letting the compiler accept that every path exits.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the wrapped calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
