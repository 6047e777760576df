/*
 * Runs one of twenty-five small one-shot suspend bodies, chosen by $tag, against a single receiver
 * object that each body casts to the type it needs. The bodies include resolving the home
 * activity, finding item labels, scoring search results, toggling a notification preference,
 * building theme and account icons, collecting files and disposing a held subscription. create
 * copies the tag and receiver into a fresh instance bound to the caller's continuation. invoke
 * chains create and then invokeSuspend, always resuming with UnitValue.INSTANCE. Any throwable
 * from a body leaves invokeSuspend unchanged through sneakyRethrow.
 */
package app.core;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.SQLException;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.icon.IconShape$Companion;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.util.SwitchCaseException;
import dralalio.launcher.util.exception.VeException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

// Several suspend blocks share this class; $tag selects which body runs.
public final class NotifyTask extends ContinuationImpl implements BinaryFunction {

    /**
     * Picks the body that runs in invokeSuspend and the branch taken in create and invoke. Tags 0
     * to 23 have their own bodies; any other value falls to the default body.
     */
    public final int $tag;
    /**
     * Shared input for the body. Each tag casts it to a different type, so a tag paired with a
     * receiver of the wrong type fails with ClassCastException at the first cast.
     */
    public final Object receiver;

    /**
     * Carries the tag and receiver unchanged. create uses this constructor for every new instance
     * it builds.
     */
    public NotifyTask(Object receiver, Continuation3 continuation, int tag) {
        super(2, continuation);
        this.$tag = tag;
        this.receiver = receiver;
    }

    /** A block not yet started: its completion comes with invoke. */
    public NotifyTask(Object receiver, int tag) {
        // The continuation stays null here. create later builds a separate instance with the
        // caller's continuation and leaves this one unchanged.
        this(receiver, null, tag);
    }

    @Override
    public final Object invokeSuspend(Object receiver) {
        // The outer try covers every branch, so checked exceptions thrown by callees reach the
        // caller unchanged through sneakyRethrow.
        try {
            Object obj = receiver;
            int tag = this.$tag;
            // Shared defaults. str stays null except in tag 1, so tag 11 returns null when it
            // finds no match. str2 is the empty label or query. obj4 is the empty list that tags 8
            // and 19 return when they find nothing.
            String str = null;
            String str2 = "";
            List obj4 = EmptyCollections.emptyList;
            UnitValue unit = UnitValue.INSTANCE;
            Object obj5 = this.receiver;

            switch (tag) {
                default:
                    // Every branch first passes the resume value to ResultUtils.throwOnFailure and
                    // only then reads the receiver. Tags outside 0 to 23 end here and read the
                    // receiver's lazy value.
                    ResultUtils.throwOnFailure(obj);
                    return ((ValueHolder) obj5).value.getValue();
                case 0: {
                    ResultUtils.throwOnFailure(obj);
                    ResolveInfo resolveInfo = null;
                    try {
                        PackageManager packageManager = ((ContextHolder) obj5).context.getPackageManager();
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.HOME");
                        // Asks the package manager which activity handles MAIN with the HOME
                        // category. A SecurityException leaves resolveInfo null, so the body
                        // returns null and does not fail.
                        resolveInfo = ActivityResolver.resolve(packageManager, intent, false);
                    } catch (SecurityException unused) {
                    }
                    return resolveInfo != null ? resolveInfo.activityInfo : null;
                }
                case 1: {
                    ResultUtils.throwOnFailure(obj);

                    ClickEvent itemClick = (ClickEvent) ((LabelRequest) obj5).item;
                    // The label source depends on the click type. App clicks look up the launcher
                    // activity by component key, and shortcut clicks read the stored database row.
                    // Any other type throws SwitchCaseException.
                    if (itemClick instanceof AppClickEvent) {
                        Sorter loader = (Sorter) ((LabelRequest) obj5).source;
                        ComponentKey cn = ((AppClickEvent) itemClick).key;

                        LauncherActivityInfo activityInfo = ((LauncherService) loader).resolveInfo(cn);
                        if (activityInfo != null) {
                            CharSequence label = activityInfo.getLabel();
                            str = label != null ? label.toString() : null;
                        }
                        // A missing activity or a null label leaves str2 as "", so this path never
                        // returns null.
                        if (str != null) {
                            str2 = str;
                        }
                    } else if (itemClick instanceof StateChecker) {
                        ShortcutEntity shortcutEntity = ((Database) ((LabelRequest) obj5).database).getLogDao()
                                .getById(itemClick.target.id);
                        // A shortcut click with no matching row is treated as a broken state and
                        // throws. When the row's label is null, fallbackLabel is used, which may
                        // itself be null.
                        if (shortcutEntity == null) {
                            throw new IllegalStateException("Shortcut entity null");
                        }
                        str2 = shortcutEntity.label;
                        if (str2 == null) {
                            str2 = shortcutEntity.fallbackLabel;
                        }
                    } else {
                        throw new SwitchCaseException(itemClick.toString());
                    }
                    return str2;
                }
                case 2: {
                    ResultUtils.throwOnFailure(obj);
                    ConfigRecord configRecord;
                    try {
                        ConfigDocument config = ((ProfileHost) obj5).provider.current();
                        ComponentName orchestratorComponent = ConfigOrchestrator.orchestratorComponent;
                        String packageName = orchestratorComponent.getPackageName();
                        String className = orchestratorComponent.getClassName();
                        long longId = ((ProfileHost) obj5).itemKey.id;
                        // Queries the current config with the orchestrator component's package,
                        // its class name and the item id. A SQLException is reported and then
                        // treated the same as no record, so the body returns null and
                        // updateProfile is not called.
                        configRecord = (ConfigRecord) ValueUtils.query(config.config, true, false,
                                new QueryCallback(packageName, className, longId, config, 2));
                    } catch (SQLException e) {
                        ErrorReporter.reportException(e);
                        configRecord = null;
                    }
                    return configRecord == null ? null : ((ProfileHost) obj5).updateProfile(configRecord.value, true);
                }
                case 3:
                    ResultUtils.throwOnFailure(obj);
                    return new ContentHelper(((ContextOwner) obj5).context);
                case 4: {
                    ResultUtils.throwOnFailure(obj);

                    File filesDir = ((ContextHolder) obj5).context.getFilesDir();

                    File file = new File(filesDir, "niagarald_data");
                    try {
                        // Deletes the file only if it exists, and ignores the boolean result of
                        // delete. A SecurityException is wrapped in VeException with code 5 and no
                        // other failure is caught here.
                        if (file.exists()) {
                            file.delete();
                        }
                        return unit;
                    } catch (SecurityException e) {
                        throw new VeException(5, e);
                    }
                }
                case 5: {
                    ResultUtils.throwOnFailure(obj);
                    SettingsRequest settingsRequest = (SettingsRequest) obj5;
                    // Forwards the stored click to the settings fragment and returns whatever
                    // onClick returns.
                    return ((SettingsFragment) settingsRequest.sink).onClick(settingsRequest.click);
                }
                case 6: {
                    ResultUtils.throwOnFailure(obj);
                    ListRequest listRequest = (ListRequest) obj5;
                    ProfileHost target = (ProfileHost) listRequest.second;
                    ArrayList clickEvents = target.getFavorites();

                    // Sorts the favorites in place before filtering, so the returned list keeps
                    // the sorted order.
                    CollectionUtils.sort(clickEvents, new ActionDispatcher3(26), false);

                    // events holds the sorted favorites as filtered against the pending items.
                    // Each remaining click is then checked one at a time against the event sink.
                    ArrayList events = CollectionUtils.filter(clickEvents, target.getPendingItems());
                    ArrayList fallbackList = new ArrayList();
                    for (Object obj3 : events) {
                        EventSink eventSink = (EventSink) listRequest.third;
                        ClickEvent click = (ClickEvent) obj3;

                        Boolean checkItem3;
                        try {
                            checkItem3 = ((SettingsFragment) eventSink).checkItem(click, null);
                        } catch (SQLException e) {
                            ErrorReporter.reportException(e);
                            checkItem3 = null;
                        }
                        // Only an explicit false from checkItem adds the item. A true result, or a
                        // null result including one caused by a reported SQLException, leaves the
                        // item out.
                        if (checkItem3 != null ? !checkItem3.booleanValue() : false) {
                            fallbackList.add(obj3);
                        }
                    }
                    return fallbackList;
                }
                case 7:
                    ResultUtils.throwOnFailure(obj);
                    return ResultLoader.load((LoadRequest) obj5);
                case 8: {
                    // Empty query, single character, or fuzzy match that may narrow the previous result.
                    ResultUtils.throwOnFailure(obj);
                    ListRequest listRequest = (ListRequest) obj5;
                    IconSource iconSource = (IconSource) listRequest.first;
                    String packageName = (String) listRequest.second;

                    // The text that is matched comes from findIcon for the package name. A null
                    // result leaves str2 as "", which returns an empty, non-exact result at once.
                    String iconName = ((IconResolver) iconSource).findIcon(packageName, false);
                    if (iconName != null) {
                        str2 = iconName;
                    }
                    SearchState searchState = (SearchState) listRequest.third;
                    SearchResult previousResult = (SearchResult) listRequest.fourth;

                    if (str2.length() == 0) {
                        return new SearchResult(str2, obj4, false);
                    } else if (str2.length() == 1) {
                        // Single-character path. Entries pass the ItemFilter and SortOrder steps,
                        // and then CharFilter keeps those that fit the character, with seenKeys
                        // recording keys already taken. The result is sorted with MatchComparator.
                        char charCode = CharUtils.firstChar(str2);
                        Set seenKeys = new LinkedHashSet();
                        Object scoredItems = searchState.value;
                        ItemFilter filter = new ItemFilter(1, scoredItems);
                        SortOrder run = new SortOrder(28);
                        ItemSequence scoredItems2 = QueryBuilder.combine(new FilterStep(filter, run),
                                new CharFilter(charCode, seenKeys));
                        MatchComparator candidates = new MatchComparator(6, str2);
                        ArrayList sorted = QueryBuilder.execute(scoredItems2);

                        ListUtils.sortBy(sorted, candidates);
                        Iterator iterator = sorted.iterator();
                        // Copies the sorted list. No items keeps the shared empty list, one item
                        // gives a singleton list, and more items give a new ArrayList in the same
                        // order.
                        if (iterator.hasNext()) {
                            Object obj10 = iterator.next();
                            if (!iterator.hasNext()) {
                                obj4 = Collections.singletonList(obj10);
                            } else {
                                ArrayList arrayList = new ArrayList();
                                arrayList.add(obj10);

                                while (iterator.hasNext()) {
                                    arrayList.add(iterator.next());
                                }
                                obj4 = arrayList;
                            }
                        }

                        // The exact flag is false here, so a later query can never narrow from a
                        // single-character result and always takes the full scan.
                        return new SearchResult(str2, obj4, false);
                    } else {
                        int queryLength = str2.length();
                        int sourceIndex = 2;
                        // Length bands for match strength are 3 or less → 0, 4 to 8 → 1, and 9 or
                        // more → 2. For example, "mail" gives 1 and "mailbox12" gives 2.
                        // sourceIndex starts at 2 and is later set with the same bands from the
                        // previous query's length.
                        int matchStrength = queryLength <= 3 ? 0 : str2.length() <= 8 ? 1 : 2;
                        ArrayList arrayList2 = new ArrayList();
                        // Tokens are built once from the query and shared by every matchItem call
                        // in both the narrowing and full-scan paths.
                        ArrayList tokens = HtmlFormatter.tokenize(str2);

                        if (previousResult != null) {
                            List items = previousResult.items;
                            String query = previousResult.query;
                            // Narrowing reuses only the previous items, and only when the previous
                            // result was exact and Matching.matches accepts the new text against
                            // the old query. Otherwise control falls through to the full scan
                            // below.
                            if (previousResult.exact) {
                                String fullSearch = str2;

                                if (Matching.matches(fullSearch, query, false)) {
                                    if (query.length() <= 3) {
                                        sourceIndex = 0;
                                    } else if (query.length() <= 8) {
                                        sourceIndex = 1;
                                    }
                                    // Narrowing is allowed only when the new band is not stronger
                                    // than the old one. For example, previous "mail" (band 1) and
                                    // new "mails" (band 1) gives 1 <= 1, so narrowing runs.
                                    // Previous "mail" and new "mailbox12" (band 2) gives 2 > 1, so
                                    // a full scan runs.
                                    if (matchStrength <= sourceIndex) {
                                        int size = items.size();
                                        ArrayList list11 = new ArrayList(size);
                                        for (Object obj16 : items) {
                                            CachedSource source2 = (CachedSource) obj16;
                                            Entry entry = source2.entry;
                                            // Each number in the entry's lazy list is tried in
                                            // turn as an index for matchItem. The first non-null
                                            // match wins, and the break then stops the loop.
                                            Iterator delayLabel = ((List<Number>) entry.lazy.getValue()).iterator();

                                            while (delayLabel.hasNext()) {
                                                int delayIndex = ((Number) delayLabel.next()).intValue();
                                                String searchQuery = source2.entry.text();

                                                // arrayList2 is cleared and filled again for every
                                                // attempt, so it always holds exactly the code
                                                // points of the entry's current text.
                                                arrayList2.clear();
                                                int index_1 = 0;
                                                while (index_1 < searchQuery.length()) {
                                                    int charCount = 1;
                                                    int codePointAt = Character.codePointAt(searchQuery, index_1);
                                                    // A supplementary code point takes two chars, so the
                                                    // index advances by 2 to step over the whole
                                                    // surrogate pair and not land on its low half.
                                                    if (Character.isSupplementaryCodePoint(codePointAt)) {
                                                        charCount = 2;
                                                    }
                                                    arrayList2.add(new CodePoint(codePointAt));
                                                    index_1 += charCount;
                                                }
                                                MatchResult detectedSource = Delays.matchItem(tokens, arrayList2,
                                                        delayIndex, matchStrength);
                                                if (detectedSource == null) {
                                                    continue;
                                                } else {
                                                    ScoredItem detectedSource2 = new ScoredItem(source2, detectedSource,
                                                            str2);

                                                    list11.add(detectedSource2);
                                                    // The break limits each previous item to at most one
                                                    // ScoredItem, the one from its first matching index.
                                                    // This path has no key-based dedupe, so the old
                                                    // list's entries pass through as they are.
                                                    break;
                                                }
                                            }
                                        }
                                        ArrayList arrayList3 = list11;
                                        // Sorts by score before stripping the scores, so the
                                        // returned values keep the ranking. The capacity comes
                                        // from sizeOrDefault with 10 and only sizes the new list.
                                        ListUtils.sortByScore(arrayList3);
                                        int id = 10;
                                        int detectedDelay = CollectionUtils.sizeOrDefault(arrayList3, id);
                                        ArrayList list2 = new ArrayList(detectedDelay);
                                        List oldSource = list11;
                                        List oldSource2 = oldSource;
                                        int i_col3 = 0;
                                        int i_col5 = oldSource2.size();
                                        while (i_col3 < i_col5) {
                                            Object obj_col6 = oldSource2.get(i_col3);
                                            int i_col4 = i_col3 + 1;

                                            // Keeps only the original value of each ScoredItem and
                                            // drops its match details.
                                            list2.add(((ScoredItem) obj_col6).value);
                                            i_col3 = i_col4;
                                        }
                                        // Marked exact, so the next longer query may narrow from
                                        // this list and skip a full scan.
                                        return new SearchResult(str2, list2, true);
                                    }
                                }
                            }
                        }
                        // Full scan over every entry that passes the same ItemFilter and SortOrder
                        // steps. The seen set keyed by source key lets only the first matching
                        // entry for each key into the results, following the filtered order.
                        Set seen = new LinkedHashSet();
                        Object nameEntries = searchState.value;

                        ItemFilter filter = new ItemFilter(1, nameEntries);
                        SortOrder sortOrder = new SortOrder(28);
                        List cachedSources = QueryBuilder.collect(new FilterStep(filter, sortOrder));
                        ArrayList scored = new ArrayList(cachedSources.size());

                        for (Object source : cachedSources) {
                            CachedSource source3 = (CachedSource) source;
                            Entry entry2 = source3.entry;
                            String index = source3.key;

                            // Same first-matching-index rule as in the narrowing path. The break
                            // ensures that each entry adds at most one ScoredItem.
                            Iterator iterator2 = ((List<Number>) entry2.lazy.getValue()).iterator();

                            while (iterator2.hasNext()) {
                                int i_2 = ((Number) iterator2.next()).intValue();
                                String source4 = source3.entry.text();

                                arrayList2.clear();
                                for (int k = 0; k < source4.length();) {
                                    int i_res = Character.codePointAt(source4, k);
                                    arrayList2.add(new CodePoint(i_res));
                                    // Character.charCount advances by 2 for supplementary code
                                    // points, which is the same stepping as the narrowing loop
                                    // above.
                                    k += Character.charCount(i_res);
                                }
                                MatchResult intrinsicMatch = Delays.matchItem(tokens, arrayList2, i_2, matchStrength);
                                // A duplicate key is rejected only once it has matched. An earlier
                                // non-matching entry with the same key does not block a later one.
                                if (intrinsicMatch != null && !seen.contains(index)) {

                                    seen.add(index);
                                    scored.add(new ScoredItem(source3, intrinsicMatch, str2));

                                    break;
                                }
                            }
                        }
                        ArrayList sortedSources = scored;

                        ListUtils.sortByScore(sortedSources);

                        // This value is used only as the default argument to sizeOrDefault for the
                        // output list's capacity. No score is compared against it.
                        int scoreThreshold = 10;
                        int capacity = CollectionUtils.sizeOrDefault(sortedSources, scoreThreshold);
                        ArrayList outputSources = new ArrayList(capacity);
                        for (Object source5 : sortedSources) {
                            ScoredItem filtered2 = (ScoredItem) source5;

                            Object result = filtered2.value;

                            outputSources.add(result);
                        }
                        // Same shape as the narrowing result: ranked values and the exact flag set
                        // to true.
                        return new SearchResult(str2, outputSources, true);
                    }
                }
                case 9:
                    ResultUtils.throwOnFailure(obj);
                    ((ProductCatalog) ((CatalogHolder) obj5).catalog).refresh();
                    return unit;
                case 10:
                    ResultUtils.throwOnFailure(obj);
                    // Looks up the repository by the item's category and the load job's package
                    // name, and returns the result directly.
                    return ((QueryRequest) obj5).repository.findByCategory(((QueryRequest) obj5).item.category,
                            ((QueryRequest) obj5).loadJob.packageName);
                case 11: {
                    ResultUtils.throwOnFailure(obj);
                    SearchRequest loadJob = (SearchRequest) obj5;
                    DataSession querySql = loadJob.session;
                    String shortcutComponentName = loadJob.query.text;

                    SearchResults quickSearch2 = null;
                    // Runs SesameFrontend.search only when the session reports it is available.
                    // When it is not available, quickSearch2 stays null and the body returns null.
                    if (((QueryChecker) querySql).isAvailable()) {
                        SearchResults quickSearch = SesameFrontend.search(shortcutComponentName, 0, 0, true, null, 0);

                        SearchResults prefixSearch = quickSearch;
                        quickSearch2 = prefixSearch;
                    }
                    if (quickSearch2 != null) {
                        Iterator<SesameShortcut> quickSearchResults = quickSearch2.quickSearchResults.iterator();

                        SesameShortcut shortcutMatcher;
                        // Scans the quick-search shortcuts in order and stops at the first whose
                        // component compares equal to the load job's component. If none match, it
                        // returns null.
                        do {
                            if (!quickSearchResults.hasNext()) {
                                return str;
                            }
                            shortcutMatcher = quickSearchResults.next();
                        } while (!StringUtils.compareComponents(loadJob.holder.loadJob.componentName,
                                shortcutMatcher.componentName));
                        // Only the matched shortcut is converted through the session. The
                        // remaining results are ignored.
                        return ((QueryChecker) loadJob.session).toResult(shortcutMatcher);
                    }
                    return str;
                }
                case 12:
                    ResultUtils.throwOnFailure(obj);

                    // Loads every entry through the launcher service reached via the wrapper's
                    // source.
                    return ((LauncherService) ((SourceWrapper) ((SuspendCheck) obj5).wrapper).source).loadAll();
                case 13: {
                    ResultUtils.throwOnFailure(obj);
                    ConfigStore configStore = (ConfigStore) obj5;

                    SharedPreferences defaultSharedPreferences = configStore.prefs;
                    String keyNotificationBatchingEnabled = "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED";

                    boolean isBatchingEnabled = defaultSharedPreferences.getBoolean(keyNotificationBatchingEnabled,
                            false);

                    boolean isPendingItemsEmpty = ((SettingsFragment) configStore.settings).pending.items.isEmpty();
                    boolean batchSilentEnabled = defaultSharedPreferences
                            .getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
                    // Turns batching off only when batching is on, there are no pending items, and
                    // silent batching is off. If any of the three differs, nothing changes and no
                    // event is sent.
                    if (isBatchingEnabled && isPendingItemsEmpty && !batchSilentEnabled) {
                        // The preference is written before the change notification, so listeners
                        // that react to ConfigLookup(23) read the updated false value.
                        SignInUtils.putBoolean(defaultSharedPreferences,
                                "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false);
                        SignInUtils.notifyChange(configStore.eventSink, new ConfigLookup(23));
                    }
                    return unit;
                }
                case 14: {
                    ResultUtils.throwOnFailure(obj);

                    Theme activeTheme = ((ThemeProvider) ((HomePreviewPresenter) obj5).themeProvider).currentTheme();
                    // Only ThemeIcon themes are rebuilt, using the platform app icon size, the
                    // default icon shape and a config parsed from the theme name. Other themes are
                    // returned as they are.
                    if (activeTheme instanceof ThemeIcon) {
                        String activeThemeName = ((ThemeIcon) activeTheme).name;
                        ContextThemeWrapper themeWrapper = ((HomePreviewPresenter) obj5).themedContext;
                        int iconSize = themeWrapper.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
                        IconShape shape = IconShape$Companion.defaultShape();
                        AnyconsConfig config = ConfigParser.parse(activeThemeName);
                        activeTheme = new ThemeIcon(config, activeThemeName, themeWrapper, iconSize, shape);
                    }
                    return activeTheme;
                }
                case 15:
                    ResultUtils.throwOnFailure(obj);
                    ((WallpaperRepository) obj5).secondaryText.setValue(null);
                    return unit;
                case 16: {
                    ResultUtils.throwOnFailure(obj);
                    ThemeRequest loadProfileJob = (ThemeRequest) obj5;
                    ProfileSource profileSource = loadProfileJob.token;
                    ThemeSettings settings = loadProfileJob.settings;

                    Context context = loadProfileJob.context;
                    Object icon = null;
                    // With no token, a LoginPromptIcon is built only when the fallback is
                    // NoAccount. Otherwise a null token returns null.
                    if (profileSource == null && loadProfileJob.fallback instanceof NoAccount) {
                        icon = new LoginPromptIcon(context);
                    } else if (profileSource != null) {
                        if (profileSource instanceof TokenAccount) {
                            Context applicationContext = context.getApplicationContext();

                            String query3 = ((TokenAccount) profileSource).id;
                            boolean imageIdentifier = loadProfileJob.flag;
                            IconShape imageSize = settings.shape;

                            // Token accounts load an avatar through the application context, with
                            // the job's flag and the shape from the theme settings.
                            icon = AvatarLoader.load(applicationContext, query3, imageIdentifier, imageSize);
                        } else if (profileSource instanceof HashToken) {
                            String temporaryName = ((HashToken) profileSource).hash;
                            Context themeContext = loadProfileJob.context;
                            int destinationId = loadProfileJob.style;
                            IconShape cornerRadius = settings.shape;

                            AnyconsConfig fallbackText = ConfigParser.parse(temporaryName);
                            // Hash tokens build a ThemeIcon from a config parsed from the hash,
                            // passing the job's style value in the size position.
                            icon = new ThemeIcon(fallbackText, temporaryName, themeContext, destinationId,
                                    cornerRadius);
                        } else {
                            // Any other token type is rejected and not returned as null.
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    return icon;
                }
                case 17: {
                    ResultUtils.throwOnFailure(obj);
                    PrefsHolder prefsHolder = (PrefsHolder) obj5;
                    float percentage = prefsHolder.prefs
                            .getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 1.0f);
                    return new PaddingValue(percentage);
                }
                case 18: {
                    ResultUtils.throwOnFailure(obj);

                    String accessToken = (String) obj5;
                    // Encodes the string's bytes in the shared charset, so the same input always
                    // gives the same encoding.
                    return HashEncoder.encode(accessToken.getBytes(CharsetHolder.charset));
                }
                case 19:
                    ResultUtils.throwOnFailure(obj);
                    try {
                        FileCollector filePaths = (FileCollector) obj5;
                        List filesList = ValueUtils.newList();

                        FileStore appFileDirectory = filePaths.store;
                        // listFiles returns null when the directory can't be read, so those files
                        // are skipped. Subdirectories are also skipped because only regular files
                        // are added.
                        File[] appFileList = appFileDirectory.dir().listFiles();
                        if (appFileList != null) {
                            for (File file : appFileList) {
                                if (file.isFile()) {
                                    filesList.add(file);
                                }
                            }
                        }
                        DispatchHolder backupDirectoryPath = filePaths.holder;

                        File target = ((FileStore) backupDirectoryPath.target).dir();
                        File directory = new File(target, "no-backup");
                        // The no-backup directory under the holder's target is ensured before it
                        // is listed, so listing it does not depend on an earlier run having
                        // created it.
                        FileStore.ensureDir(directory);
                        File[] targetFileList = directory.listFiles();
                        if (targetFileList != null) {
                            for (File file : targetFileList) {
                                if (file.isFile()) {
                                    filesList.add(file);
                                }
                            }
                        }
                        // The result is assigned only after both directories have been read. A
                        // SecurityException at any point returns the shared empty list, even if
                        // some files had already been collected.
                        obj4 = ValueUtils.wrap(filesList);
                    } catch (SecurityException e) {
                    }
                    return obj4;
                case 20: {
                    ResultUtils.throwOnFailure(obj);
                    DisposableHolder disposeHolder = (DisposableHolder) obj5;
                    Disposable compositeDisposable = disposeHolder.disposable;
                    // Disposes the current subscription if one is held. Clearing the field
                    // afterwards makes a second run a no-op.
                    if (compositeDisposable != null) {
                        compositeDisposable.dispose();
                    }
                    disposeHolder.disposable = null;
                    return unit;
                }
                case 21:
                    ResultUtils.throwOnFailure(obj);
                    ((ImageView) ((ItemViewHolder) obj5).accessoryView).setVisibility(View.VISIBLE);
                    return unit;
                case 22:
                    ResultUtils.throwOnFailure(obj);
                    ((ImageView) ((ContentViewHolder) obj5).accessoryView).setVisibility(View.VISIBLE);
                    return unit;
                case 23: {
                    ResultUtils.throwOnFailure(obj);
                    WallpaperManager wallpaperManager = (WallpaperManager) obj5;
                    // Returns whatever width WallpaperHelper computes from the wallpaper manager.
                    return WallpaperHelper.computeWidth(wallpaperManager);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    @Override
    public final Continuation3 create(Continuation3 continuation, Object obj) {
        // Every instance keeps the receiver and takes the new continuation. The second argument is
        // not used. Tags 0 to 23 keep their value, and any other tag becomes 24, which later runs
        // the default body.
        switch (this.$tag) {
            default:
                return (new NotifyTask(this.receiver, continuation, 24));
            case 0:
                return (new NotifyTask(this.receiver, continuation, 0));
            case 1:
                return (new NotifyTask(this.receiver, continuation, 1));
            case 2:
                return (new NotifyTask(this.receiver, continuation, 2));
            case 3:
                return (new NotifyTask(this.receiver, continuation, 3));
            case 4:
                return (new NotifyTask(this.receiver, continuation, 4));
            case 5:
                return (new NotifyTask(this.receiver, continuation, 5));
            case 6:
                return (new NotifyTask(this.receiver, continuation, 6));
            case 7:
                return (new NotifyTask(this.receiver, continuation, 7));
            case 8:
                return (new NotifyTask(this.receiver, continuation, 8));
            case 9:
                return (new NotifyTask(this.receiver, continuation, 9));
            case 10:
                return (new NotifyTask(this.receiver, continuation, 10));
            case 11:
                return (new NotifyTask(this.receiver, continuation, 11));
            case 12:
                return (new NotifyTask(this.receiver, continuation, 12));
            case 13:
                return (new NotifyTask(this.receiver, continuation, 13));
            case 14:
                return (new NotifyTask(this.receiver, continuation, 14));
            case 15:
                return (new NotifyTask(this.receiver, continuation, 15));
            case 16:
                return (new NotifyTask(this.receiver, continuation, 16));
            case 17:
                return (new NotifyTask(this.receiver, continuation, 17));
            case 18:
                return (new NotifyTask(this.receiver, continuation, 18));
            case 19:
                return (new NotifyTask(this.receiver, continuation, 19));
            case 20:
                return (new NotifyTask(this.receiver, continuation, 20));
            case 21:
                return (new NotifyTask(this.receiver, continuation, 21));
            case 22:
                return (new NotifyTask(this.receiver, continuation, 22));
            case 23:
                return (new NotifyTask(this.receiver, continuation, 23));
        }
    }

    @Override
    public final Object invoke(Object receiver, Object receiver2) {
        Object obj = receiver;
        Object obj2 = receiver2;
        switch (this.$tag) {
            default:
                // Creates a fresh instance and runs it at once with Unit as the resume value. For
                // most tags the body's return value is passed back to the caller.
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 0:
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 2:
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 3:
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 4: {
                // For tags 4, 9, 13, 15, 20, 21 and 22 the body's return value is dropped and Unit
                // is returned. Each of these bodies returns Unit anyway, and any throw still
                // propagates.
                NotifyTask coroutine = (NotifyTask) create((Continuation3) obj2, obj);
                UnitValue unit = UnitValue.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 5:
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 6:
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 7:
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 8:
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 9: {
                NotifyTask coroutine2 = (NotifyTask) create((Continuation3) obj2, obj);
                UnitValue unit2 = UnitValue.INSTANCE;
                coroutine2.invokeSuspend(unit2);
                return unit2;
            }
            case 10:
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 11:
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 12:
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 13: {
                NotifyTask coroutine3 = (NotifyTask) create((Continuation3) obj2, obj);
                UnitValue unit3 = UnitValue.INSTANCE;
                coroutine3.invokeSuspend(unit3);
                return unit3;
            }
            case 14:
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 15: {
                NotifyTask coroutine4 = (NotifyTask) create((Continuation3) obj2, obj);
                UnitValue unit4 = UnitValue.INSTANCE;
                coroutine4.invokeSuspend(unit4);
                return unit4;
            }
            case 16:
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 17:
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 18:
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 19:
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
            case 20: {
                NotifyTask coroutine5 = (NotifyTask) create((Continuation3) obj2, obj);
                UnitValue unit5 = UnitValue.INSTANCE;
                coroutine5.invokeSuspend(unit5);
                return unit5;
            }
            case 21: {
                NotifyTask coroutine6 = (NotifyTask) create((Continuation3) obj2, obj);
                UnitValue unit6 = UnitValue.INSTANCE;
                coroutine6.invokeSuspend(unit6);
                return unit6;
            }
            case 22: {
                NotifyTask coroutine7 = (NotifyTask) create((Continuation3) obj2, obj);
                UnitValue unit7 = UnitValue.INSTANCE;
                coroutine7.invokeSuspend(unit7);
                return unit7;
            }
            case 23:
                return ((NotifyTask) create((Continuation3) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is rethrown
        // unchanged. At the call site T is inferred as unchecked, so invokeSuspend needs no throws
        // clause. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
