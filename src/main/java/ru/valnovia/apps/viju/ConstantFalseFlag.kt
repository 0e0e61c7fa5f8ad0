/*
 * A condition check that always returns false and ignores its default argument.
 */
package ru.valnovia.apps.viju

class ConstantFalseFlag(default: Boolean) : ConditionCheck {
    override fun check(): Boolean {
        return false
    }
}
