package ru.valnovia.apps.viju

/**
 * Hands out MockStateStore.modeHolder. MockAuthService caches the result through lazy.
 */
object MockStateProvider : () -> ModeHolder {

    override fun invoke(): ModeHolder = MockStateStore.modeHolder

}
