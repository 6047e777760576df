/*
 * Reacts to a finished unit of work by handing the executor a SchedulerTask built from the
 * schedulers, processor and database.
 */
package app.core;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutionFinishedListener implements ExecutionListener {
    public final Executor executor;
    public final List schedulers;
    public final WorkProcessor processor;
    public final WorkDatabase database;

   public ExecutionFinishedListener(Executor executor, List schedulers, WorkProcessor processor, WorkDatabase database) {
      this.executor = executor;
      this.schedulers = schedulers;
      this.processor = processor;
      this.database = database;
   }

   @Override
public final void onExecuted(WorkId workId, boolean needsReschedule) {
      // needsReschedule is not passed on; the task receives only the work id and the fixed mode 2,
      // and runs whenever the executor runs it.
      this.executor.execute(new SchedulerTask(this.schedulers, workId, this.processor, this.database, 2));
   }
}
