/*
 * Holds the list to fill, its options and the scope that work runs in. All three are final, while
 * loadingStarted stays mutable.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/** Fills an entry list from a backup result, then starts a refresh once when options ask for it. */
public final class EntryListController {
    public final EntryListModel entryList;
    public final Options options;
    public final CoroutineScope scope;
    /**
     * Defaults to false, and this class only declares it, so whatever starts the refresh must set
     * it.
     */
    public boolean loadingStarted;

    public EntryListController(EntryListModel entryList, Options options, CoroutineScope scope) {
        this.entryList = entryList;
        this.options = options;
        this.scope = scope;
    }

    /**
     * refresh is an untyped Function1, and autoRefresh decides whether it is started at all.
     */
    public static final class Options {
        public final boolean autoRefresh;
        /** Reloads the list; given the list. */
        public final Function1 refresh;

        public Options(boolean autoRefresh, Function1 refresh) {
            this.autoRefresh = autoRefresh;
            this.refresh = refresh;
        }
    }
}
