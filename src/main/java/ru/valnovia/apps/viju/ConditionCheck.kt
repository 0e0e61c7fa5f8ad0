package ru.valnovia.apps.viju

/**
 * Implementations answer a yes/no condition on each call to check.
 */
interface ConditionCheck {

    fun check(): Boolean

    /** The mock-build switch the API providers read: the same answer as check. */
    fun isMockBuild(): Boolean = check()
}
