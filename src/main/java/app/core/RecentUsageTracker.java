/*
 * Does all of its work in the constructor. It queries the page store for usage records between
 * fourteen days ago and now. It turns the record that peekOrNull returns into a current-session
 * action. It sums a time-dependent weight for each target. Those totals become key/value pairs
 * that are sorted, filtered by index, mapped through the display adapter and copied into entries.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracks recent usage records and their time-weighted totals.
 * The latest record counts as the current session if it is less than
 * 15 minutes old. Weights are computed from the last 14 days of records.
 */
public final class RecentUsageTracker {

    public static final ActionDispatcher3 sharedSampler = new ActionDispatcher3(24);

    public final AccountAction latestSession;   // null = no recent session
    public final ArrayList entries = new ArrayList();

    public static final CompanionObject Companion = new CompanionObject();

    public RecentUsageTracker(Database sessionStore, DisplayAdapter displayAdapter) {
        long now = System.currentTimeMillis();
        // Fifteen minutes is 900,000 ms. Fourteen days is 1,209,600,000 ms, and the long
        // arithmetic keeps both products exact.
        long SET_TIMEOUT    = 15L * 60_000;
        long DECAY_WINDOW   = 14L * 24 * 60 * 60_000;
        long windowStart = now - DECAY_WINDOW;

        List<UsageRecord> sessions =
                CollectionUtils.listOf(
                        (UsageRecord[]) ValueUtils.resolve(
                                sessionStore.getPageDao().roomDatabase,
                                true, false,
                                new RangeQuery(8, windowStart, now)));

        UsageRecord latest = (UsageRecord) ListHelpers.peekOrNull(sessions);
        // The record must be strictly newer than the cutoff. One exactly fifteen minutes old gives
        // no session, and latestSession stays null.
        UsageRecord validLatest = latest != null && (latest.timestamp > now - SET_TIMEOUT) ? latest : null;
        AccountAction action = validLatest != null
                ? ((DefaultDisplayAdapter) displayAdapter).resolveAction(validLatest.target, true)
                : null;
        this.latestSession = action;

        long span = now - windowStart;
        Map<UsageTarget, Double> rawAffinity = new LinkedHashMap<>();
        WeightTable sampler = new WeightTable(56, sharedSampler);

        for (UsageRecord sess : sessions) {
            long sessionTime = sess.timestamp;
            UsageTarget ps = sess.target;
            double[] weights = sampler.values;
            // Map the record's position in the window onto a table bucket, clamped at both ends
            int bucket = (int) ((double) (sessionTime - windowStart) / span * weights.length);
            double timeWeight;
            if (bucket < 0) {
                timeWeight = weights[0];
            } else {
                int lastIndex = sampler.lastIndex;
                // Any bucket at or past lastIndex reads the last weight, so a record at the
                // window's end does not index past the table.
                timeWeight = bucket >= lastIndex ? weights[lastIndex] : weights[bucket];
            }
            Double existing = rawAffinity.get(ps);
            // Repeated records for the same target add up. LinkedHashMap keeps targets in the
            // order they first appeared, which is the order the pairs list gets before sorting.
            rawAffinity.put(ps, (existing != null ? existing : 0.0) + timeWeight);
        }

        List pairs = EmptyCollections.EMPTY;
        // With no targets the list stays empty. With one target it becomes a singleton list, and
        // with more it becomes a presized ArrayList in map order.
        if (rawAffinity.size() != 0) {
            Iterator<Map.Entry<UsageTarget, Double>> iterator = rawAffinity.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry<UsageTarget, Double> entry = iterator.next();
                if (!iterator.hasNext()) {
                    pairs = Collections.singletonList(new ValueWrapper(entry.getKey(), entry.getValue()));
                } else {
                    ArrayList list = new ArrayList(rawAffinity.size());
                    list.add(new ValueWrapper(entry.getKey(), entry.getValue()));
                    do {
                        Map.Entry<UsageTarget, Double> next = iterator.next();
                        list.add(new ValueWrapper(next.getKey(), next.getValue()));
                    } while (iterator.hasNext());
                    pairs = list;
                }
            }
        }

        ItemSequence sorted = SequenceOps.sortWith(new ItemFilter(1, pairs), new ActionDispatcher3(23));
        IndexedPredicate predicate = new IndexedPredicate(4);
        ItemSequence flow = SequenceOps.mapWith(new TaggedSequence(4, sorted, predicate),
                new MappingLambda(19, displayAdapter));

        // Drains the lazily mapped sequence here, so the sorting, filtering and display mapping
        // all run during construction.
        SequenceIterator resultIterator = new SequenceIterator(flow);
        while (resultIterator.hasNext()) {
            this.entries.add(resultIterator.next());
        }
    }
}
