package app.core;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class IdleTimeout extends TimeoutBase {
    public static IdleTimeout head;
    public static final TimeoutHeap watchdog;
    public static final ReentrantLock lock;
    public static final Condition condition;
    public int heapIndex = -1;
    public long timeoutAt;
    public static final long idleTimeoutMillis;
    public static final long idleTimeoutNanos;
    public int state;

    static {
        TimeoutHeap f = new TimeoutHeap('\u0000', 9);
        f.entries = new IdleTimeout[8];
        watchdog = f;
        lock = new ReentrantLock();
        condition = lock.newCondition();
        idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60L);
        idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    }

    public void timedOut() {

    }

    public final void enter() {
        long timeoutNanos = this.timeoutNanos;
        boolean hasDeadline = this.hasDeadline;
        if (timeoutNanos == 0L && !hasDeadline) {
        } else {
            ReentrantLock lock = IdleTimeout.lock;
            lock.lock();
            try {
                if (this.state != 0) {
                    throw new IllegalStateException("Unbalanced enter/exit");
                }
                this.state = 1;
                TimeoutScheduler.schedule(this);
            } finally {
                lock.unlock();
            }
        }
    }

    public final boolean exit() {
        ReentrantLock lock = IdleTimeout.lock;
        lock.lock();
        try {
            int state = this.state;
            this.state = 0;
            boolean timedOut;
            // 1: still waiting in the watchdog, 2: the watchdog already fired
            switch (state) {
                case 1:
                    watchdog.remove(this);
                    timedOut = false;
                    break;
                case 2:
                    timedOut = true;
                    break;
                default:
                    timedOut = false;
                    break;
            }
            return timedOut;
        } finally {
            lock.unlock();
        }
    }

    public IOException newTimeoutException(IOException cause) {
        throw null;
    }

}
