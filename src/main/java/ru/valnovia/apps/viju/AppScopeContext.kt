package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

/**
 * Builds the context of the application-wide coroutine scope: the scope's job running on the given
 * dispatcher. ProductXApplication reaches it as `CoroutineContext.Event.instance`.
 */
object AppScopeContext {
    class Event private constructor() {
        fun createScope(job: Job, dispatcher: CoroutineDispatcher): kotlin.coroutines.CoroutineContext = job + dispatcher

        companion object {
            val instance = Event()
        }
    }
}
