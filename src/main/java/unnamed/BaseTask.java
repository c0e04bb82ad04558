package unnamed;

import java.util.concurrent.Executor;

/** A task bound to an executor: run() hands runInContext() to that executor. */
public abstract class BaseTask implements Runnable {
    public final Executor executor;

    public BaseTask(Executor executor) {
        this.executor = executor;
    }

    public abstract void runInContext();

    @Override
    public final void run() {
        executor.execute(this::runInContext);
    }
}
