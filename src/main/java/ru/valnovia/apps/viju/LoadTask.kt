/*
 * A contract for prioritised loaders that build a dispatcher and may supply an error hint.
 */
package ru.valnovia.apps.viju

interface LoadTask {

    fun createDispatcher(allFactories: List<LoadTask>): MainDispatcherBase

    val loadPriority: Int

    fun hintOnError(): String?
}
