/*
 * Delivers one DispatchItem to the dispatcher's target through its delivery channel when the
 * channel reports itself available. Otherwise it posts a second task to the dispatcher's executor,
 * which passes the item to the fallback handler instead.
 */
package ru.valnovia.apps.viju;

public final class ThreadHopTask extends GuardedTask {
    public final ItemDispatcher owner;
    public final DispatchItem item;

    public ThreadHopTask(ItemDispatcher owner, DispatchItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void runTask() {
        if (this.owner.deliveryChannel.isAvailable()) {
            ItemDispatcher dispatcher = this.owner;
            dispatcher.deliveryChannel.deliver(dispatcher.target, this.item);
        } else {
            this.owner.executors.executor().execute(new GuardedTask() {
                @Override
                public void runTask() {
                    ThreadHopTask task = ThreadHopTask.this;
                    task.owner.fallback.handle(task.item);
                }
            });
        }
    }
}
