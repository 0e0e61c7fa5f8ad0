package ru.valnovia.apps.viju;

import android.util.Log;
import java.util.concurrent.Executor;

/**
 * Runs each task on the wrapped executor; an exception a task throws is logged there instead of
 * ending the executor's thread.
 */
public final class ExecutorWrapper implements Executor {
    private final Executor delegate;

    public ExecutorWrapper(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(() -> {
            try {
                command.run();
            } catch (Exception e) {
                Log.e("ExecutorWrapper", "Background execution failure.", e);
            }
        });
    }
}
