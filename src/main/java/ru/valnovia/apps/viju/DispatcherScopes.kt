package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** The dispatcher for input/output work: the background one. */
fun DualSource.io(): TaskDispatcher = background()

/** A scope on this dispatcher whose children fail independently. */
fun TaskDispatcher.createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + this)
