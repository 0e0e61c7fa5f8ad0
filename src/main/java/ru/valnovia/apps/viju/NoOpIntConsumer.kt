package ru.valnovia.apps.viju

/**
 * Shared singleton for callers that need an (Int) -> Unit but ignore the value.
 */
object NoOpIntConsumer : (Int) -> Unit {

    override fun invoke(p: Int) {
        // ничего не делаем
    }
}
