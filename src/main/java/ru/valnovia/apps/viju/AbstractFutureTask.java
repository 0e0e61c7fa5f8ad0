/*
 * Runs compute() once on the thread that calls run(), storing its result or exception, and lets
 * other threads wait for that outcome on doneSignal through get(). cancel() and run() coordinate
 * through lock. A cancel before start opens both signals, so run() becomes a no-op. A cancel
 * during a run only interrupts the runner, and the outcome is still reported as cancelled.
 */
package ru.valnovia.apps.viju;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class AbstractFutureTask<R, E extends Exception>
    implements RunnableFuture<R> {
  public final ConditionVariable startSignal =
      new ConditionVariable(1);
  public final ConditionVariable doneSignal =
      new ConditionVariable(1);
  public final Object lock = new Object();

  public boolean cancelled;
  public Thread runner;

  public R result;
  public Exception exception;

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    synchronized (lock) {
      // A task counts as finished once doneSignal is open, so a repeated cancel, or a cancel after
      // completion, returns false.
      if (cancelled || doneSignal.isOpen()) {
        return false;
      }

      cancelled = true;
      // Called with lock held, before any interrupt or signal.
      onCancelled();

      if (runner != null) {
        if (mayInterruptIfRunning) {
          runner.interrupt();
        }
      } else {
        // Not started yet: release anyone waiting on the signals.
        startSignal.open();
        doneSignal.open();
      }
      return true;
    }
  }

  @Override
  public final R get() throws InterruptedException, ExecutionException {
    doneSignal.block();
    return reportResult();
  }

  @Override
  public final R get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    long timeoutMs = TimeUnit.MILLISECONDS.convert(timeout, unit);
    ConditionVariable signal = this.doneSignal;
    boolean opened;
    synchronized (signal) {
      // A zero or negative timeout only checks the signal once. Otherwise, for example, timeoutMs
      // 2000 at now 5000 waits until end 7000. now is recomputed after each wait because wait()
      // can return early.
      if (timeoutMs <= 0L) {
        opened = signal.opened;
      } else {
        long now = ((DefaultClock) signal.clock).elapsedRealtime();
        long end = timeoutMs + now;
        if (end < now) {
          // The deadline overflowed, so wait without one.
          signal.block();
        } else {
          while (!signal.opened && now < end) {
            signal.wait(end - now);
            now = ((DefaultClock) signal.clock).elapsedRealtime();
          }
        }
        opened = signal.opened;
      }
    }
    if (!opened) {
      throw new TimeoutException();
    }
    return reportResult();
  }

  @Override
  public final boolean isCancelled() {
    return cancelled;
  }

  @Override
  public final boolean isDone() {
    return doneSignal.isOpen();
  }

  @Override
  public final void run() {
    synchronized (lock) {
      if (cancelled) {
        return;
      }

      runner = Thread.currentThread();
    }

    // Signal that execution has started.
    startSignal.open();

    try {
      result = compute();
    } catch (Exception e) {
      exception = e;
    } finally {
      // Opening done and clearing runner under lock means a racing cancel() either interrupted
      // before the flag is cleared below, or sees the task done and returns false.
      synchronized (lock) {
        doneSignal.open();
        runner = null;
        Thread.interrupted(); // Clear any interrupt raised by cancel().
      }
    }
  }

  public abstract R compute();

  public void onCancelled() {
  }

  public final R reportResult() throws ExecutionException {
    // Cancellation wins over a stored result, so a task cancelled mid-run throws even if compute()
    // returned normally.
    if (cancelled) {
      throw new CancellationException();
    }

    if (exception != null) {
      throw new ExecutionException(exception);
    }

    return result;
  }
}
