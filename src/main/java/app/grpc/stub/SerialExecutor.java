/*
 * Executor whose queue is the instance itself, with tasks run one after another in submission
 * order on whichever thread calls drainQueue. drainQueue parks the calling thread until at least
 * one task is queued, then runs tasks until the queue is empty and returns. execute queues a task
 * and wakes a parked drainer through the shared runner field.
 */
package app.grpc.stub;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerialExecutor extends ConcurrentLinkedQueue implements Executor {
    public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());
    public volatile Thread runner;

    public final void drainQueue() {
        Runnable next;
        try {
            if (!Thread.interrupted()) {
                Runnable task = (Runnable) poll();
                if (task == null) {
                    // Published so execute can unpark this thread, and cleared in finally so a
                    // later execute does not unpark a thread that has stopped draining.
                    this.runner = Thread.currentThread();
                    try {
                        while (true) {
                            next = (Runnable) poll();
                            if (next != null) {
                                break;
                            }
                            LockSupport.park(this);
                            if (Thread.interrupted()) {
                                throw new InterruptedException();
                            }
                        }
                    } finally {
                        this.runner = null;
                    }
                    task = next;
                }
                do {
                    try {
                        task.run();
                    } catch (Throwable e) {
                        // A failing task is logged and skipped, so the tasks queued after it still
                        // run.
                        logger.log(Level.WARNING, "Runnable threw exception", e);
                    }
                    task = (Runnable) poll();
                } while (task != null);
                return;
            }
            throw new InterruptedException();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        add(runnable);
        // runner is null unless a drainer is parked or about to park; unpark of null does nothing,
        // and an unpark that comes before park makes that park return at once.
        LockSupport.unpark(this.runner);
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
