/*
 * A shared map for the whole process whose keys are held weakly and whose access is synchronized.
 */
package app.core;

import java.util.Collections;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakSyncCache {
    public static final Map cache = Collections.synchronizedMap(new WeakHashMap());
}
