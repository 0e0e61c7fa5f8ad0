package ru.valnovia.apps.viju

import java.util.concurrent.Executor

/**
 * Owns the executor its tasks run on.
 */
interface TaskHost {
    val executor: Executor
}
