/*
 * A TaskQueueBase of TimedTask items that passes false to the base.
 */
package ru.valnovia.apps.viju

class TaskQueue : TaskQueueBase<TimedTask>(false)
