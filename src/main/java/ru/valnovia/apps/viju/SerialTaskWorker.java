package ru.valnovia.apps.viju;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Runs submitted work on its executor one piece after another, each after the previous one ends. */
public class SerialTaskWorker {
    public final Executor executor;
    public final Object tailLock = new Object();
    public Task<?> tail = Tasks.forResult(null);

    public SerialTaskWorker(Executor executor) {
        this.executor = executor;
    }

    /** Queues the callable behind the work submitted before it; the task gives its result. */
    @SuppressWarnings("unchecked")
    public <T> Task<T> submit(Callable<T> callable) {
        synchronized (tailLock) {
            Task<Void> previous = tail.continueWith(executor, task -> null);
            Task<T> next = (Task<T>) previous.continueWith(executor, new CallableContinuation(this, callable));
            tail = next;
            return next;
        }
    }
}
