/*
 * Coroutine block that runs one of three event range queries over dayBegin to dayEnd, with variant
 * choosing both the query and the type the target is cast to. Variant 0 reads a LaunchController's
 * events, variant 1 reads the page DAO found through the service locator, and any other variant
 * runs two range queries on a FolderManager's page DAO. invoke builds a fresh copy through create
 * and runs invokeSuspend with UnitValue.INSTANCE; the body has no suspension point, so the query
 * result comes back directly.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import kotlin.coroutines.Continuation;

public final class EventQueryContinuation extends SuspendBlock implements TwoArgLambda {
    // selects which of the three queries this block runs
    public final int variant;
    /**
     * Cast to LaunchController, PageReceiver or FolderManager depending on variant; a mismatch
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Bounds of the queried range, passed unchanged into the queries.
     */
    public final long dayBegin;
    public final long dayEnd;

    public EventQueryContinuation(Object target, long dayBegin, long dayEnd, Continuation continuation,
            int variant) {
        super(2, continuation);
        this.variant = variant;
        this.target = target;
        this.dayBegin = dayBegin;
        this.dayEnd = dayEnd;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                {
                    ResultChecks.throwOnFailure(result);
                    LaunchController controller = (LaunchController) target;
                    List list;
                    // With settings enabled the events come from EventRepository and no table
                    // query runs; otherwise rows are read ordered by begin then event_id and
                    // handed to the callback, which is given the list to fill.
                    if (controller.settings.enabled) {
                        list = EventRepository.getEvents(controller.source);
                    } else {
                        ArrayList arrayList = new ArrayList<>();
                        list = arrayList;
                        TimeZone timeZone = TimeZone.getDefault();
                        AnyconsConfigHolder holder = new AnyconsConfigHolder();
                        EventRowCallback callback = new EventRowCallback(holder, timeZone, arrayList, controller);
                        controller.query(dayBegin, this.dayEnd, LaunchController.EVENTS_TABLE,
                                LaunchController.EVENT_COLUMNS, "begin ASC, event_id ASC", callback);
                        // The extra sort with two EventAction keys runs only when the holder's
                        // hasEvents flag is set after the query.
                        if (holder.hasEvents) {
                            LaunchController.Companion.getClass();
                            Action[] actions = {new EventAction(14), new EventAction(15)};
                            EventSorter.sort(list, new SortComparator(3, actions));
                        }
                    }
                    return list;
                }
            case 1:
                {
                    ResultChecks.throwOnFailure(result);
                    ((PageReceiver) target).getClass();
                    // The Database is looked up in the service locator's root scope on each run;
                    // the receiver target itself is only checked for null by the getClass call.
                    EventDao pageDao = ((Database) ((ServiceScope) ServiceLocator.getInstance().registry.rootScope)
                            .get(ClassRefs.classOf(Database.class), null, null)).getPageDao();
                    return pageDao.queryRange(dayBegin, dayEnd);
                }
            default:
                {
                    ResultChecks.throwOnFailure(result);
                    EventDao pageDao = ((FolderManager) target).pageDao;
                    long begin;
                    long end;
                    // begin and end are assigned inside the first call's arguments so the second
                    // query reuses the same range; the results of RangeQuery kinds 6 and 5 are
                    // paired in that order.
                    ValueWrapper2 first = (ValueWrapper2) EngineUtils.query(pageDao.database, true, false,
                            new RangeQuery(6, begin = dayBegin, end = this.dayEnd));
                    ValueWrapper2 second = (ValueWrapper2) EngineUtils.query(pageDao.database, true, false,
                            new RangeQuery(5, begin, end));
                    return new ValueWrapper(first, second);
                }
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int variant = this.variant;
        TaskScope taskScope = (TaskScope) scope;
        Continuation completion = (Continuation) continuation;
        // All three branches do the same thing: copy this block bound to the completion, then run
        // its body at once.
        switch (variant) {
            case 0:
                return ((EventQueryContinuation) create(completion, taskScope))
                        .invokeSuspend(UnitValue.INSTANCE);
            case 1:
                return ((EventQueryContinuation) create(completion, taskScope))
                        .invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((EventQueryContinuation) create(completion, taskScope))
                        .invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        switch (variant) {
            case 0:
                {
                    LaunchController controller = (LaunchController) target;
                    return new EventQueryContinuation(controller, dayBegin, dayEnd, continuation, 0);
                }
            case 1:
                {
                    PageReceiver receiver = (PageReceiver) target;
                    return new EventQueryContinuation(receiver, dayBegin, dayEnd, continuation, 1);
                }
            default:
                {
                    FolderManager folderManager = (FolderManager) target;
                    return new EventQueryContinuation(folderManager, dayBegin, dayEnd, continuation, 2);
                }
        }
    }
}
