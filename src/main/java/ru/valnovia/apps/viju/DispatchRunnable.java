/*
 * Carries a position to a listener so that delivery can be posted and run later, on whatever
 * thread executes this Runnable.
 */
package ru.valnovia.apps.viju;

public class DispatchRunnable implements Runnable {
    public final PositionListener target;
    public final int position;

    public DispatchRunnable(PositionDispatcher dispatcher, PositionListener listener, int i) {
        this.target = listener;
        this.position = i;
    }

    @Override
    public void run() {
        PositionListener listener = this.target;
        int i = this.position;
        // The listener must be a ListenerBridge.Forwarder, or the cast throws ClassCastException.
        // The callback is read now rather than at construction, and a null callback is skipped.
        CallbackHost.Callback callback = ((ListenerBridge.Forwarder) listener).callback;
        if (callback != null) {
            callback.deliver(i);
        }
    }
}
