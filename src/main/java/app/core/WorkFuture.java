package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/** The future a worker's startWork and stopWork return: a ListenableFuture under the callers' name. */
public interface WorkFuture extends ListenableFuture {
}
