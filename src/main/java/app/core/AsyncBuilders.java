package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Play services' Tasks builders under a mangled name. */
public final class AsyncBuilders {
    private AsyncBuilders() {
    }

    public static <T> Task<T> forException(Exception e) {
        return Tasks.forException(e);
    }
}
