package ru.valnovia.apps.viju

/**
 * No-op function.
 */
object NoOpFunction : (Any?) -> Unit {
    /**
     * Accepts any value, null included, and ignores it.
     */
    override fun invoke(value: Any?) {
        // No-op implementation - intentionally empty
    }
}
