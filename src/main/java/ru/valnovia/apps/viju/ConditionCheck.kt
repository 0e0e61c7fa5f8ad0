package ru.valnovia.apps.viju

/**
 * Implementations answer a yes/no condition on each call to check.
 */
interface ConditionCheck {

    fun check(): Boolean
}
