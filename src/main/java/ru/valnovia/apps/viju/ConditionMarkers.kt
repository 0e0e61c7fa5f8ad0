package ru.valnovia.apps.viju

/**
 * JvmField exposes the single shared marker to Java as a static field.
 */
object ConditionMarkers {
    /**
     * Marker value for a condition that does not hold.
     */
    @JvmField
    val conditionFalse: Any = BracketedString("CONDITION_FALSE")
}
