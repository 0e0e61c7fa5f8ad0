package ru.valnovia.apps.viju

/**
 * Пустое действие обратного вызова.
 */
object NoOpAction4 : Function0<Unit> {
    /**
     * The empty body is the whole behaviour; the suppression silences the empty-block check.
     */
    @Suppress("EmptyFunctionBlock")
    override fun invoke() {
    }
}
