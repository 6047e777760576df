/*
 * Reports whether a query string counts as empty and builds a result flow for a query. The
 * constructor that runs picks the behaviour: the session constructor sets mode 1 and the database
 * constructor sets mode 0. Both store their data object in source.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

import kotlinx.coroutines.flow.Flow;

public final class EmptyQueryValidator extends BaseFilter {
    public final int mode;
    public final Object source;
    public final Context context;
    public final ItemRepository repository;
    public final EventSink preferences;

    public EmptyQueryValidator(Context context, EventSink  preferences, ItemRepository repository, DataSession session) {
        super();
        this.mode = 1;
        this.context = context;
        this.preferences = preferences;
        this.repository = repository;
        this.source = session;
    }

    @Override
    public final boolean isEmptyQuery(String s) {
        switch (mode) {
            case 0:
                return s.length() == 0;
            default:
                boolean isEmpty = s.length() == 0;
                // In mode 1, an empty string alone is not enough; the session, cast to
                // QueryChecker, must also report true. A null string throws on length() in either
                // mode.
                if (!isEmpty) {
                    return false;
                } else {
                    return ((QueryChecker) ((DataSession) this.source)).check();
                }
        }
    }

    @Override
    public final Flow createFlow(String s, String other) {
        // Both branches wrap a coroutine that receives this validator, and only the task type and
        // its tag change with the mode.
        switch (mode) {
            case 0:
                return new FlowWrapper(new BackupCoroutine(this, null, 22));
            default:
                return new FlowWrapper(new CollectTask(this, null, 11));
        }
    }

    public EmptyQueryValidator(Context context, Database db, EventSink preferences, ItemRepository repository) {
        super();
        this.mode = 0;
        this.context = context;
        this.source = db;
        this.preferences = preferences;
        this.repository = repository;
    }
}
