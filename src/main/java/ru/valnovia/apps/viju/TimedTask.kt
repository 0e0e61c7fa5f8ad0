/*
 * Base for runnable tasks that carry a delay and the scheduler that runs them.
 */
package ru.valnovia.apps.viju

abstract class TimedTask : Runnable {
    public var scheduler: TaskScheduler

    public var delay: Long

    public constructor(delay: Long, scheduler: TaskScheduler) {
        this.delay = delay
        this.scheduler = scheduler
    }

    /**
     * Defaults to no delay and to Schedulers.defaultScheduler.
     */
    public constructor() {
        val defaultScheduler = Schedulers.defaultScheduler
        this.delay = 0L
        this.scheduler = defaultScheduler
    }
}
