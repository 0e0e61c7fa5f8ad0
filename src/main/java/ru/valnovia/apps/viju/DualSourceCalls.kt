package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext

/** The background dispatcher the repositories move their upstream work onto. */
fun DualSource.dispatcher(): TaskDispatcher = secondary

/** The context background jobs of a repository are launched in. */
fun DualSource.context(): CoroutineContext = secondary
