/*
 * Runs a stored Callable when the preceding Task completes and returns its result as the
 * continuation's value. The previous task's outcome is never inspected, so the callable runs
 * whether that task succeeded or failed.
 */
package ru.valnovia.apps.viju;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

/** A {@link Continuation} that calls the given {@link Callable}. */
public class CallableContinuation implements Continuation<Void, Object> {

    public final Callable callable;

    public CallableContinuation(SerialTaskWorker worker, Callable callable) {
        this.callable = callable;
    }

    @Override
    public Object then(Task<Void> task) throws Exception {
        return callable.call();
    }

}
