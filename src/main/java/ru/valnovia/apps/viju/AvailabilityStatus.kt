/*
 * Maps lowercase snake_case availability strings onto four singleton states of a closed hierarchy,
 * so a `when` over AvailabilityStatus needs no else branch.
 */
package ru.valnovia.apps.viju

sealed class AvailabilityStatus {
    object Available : AvailabilityStatus()
    object AvailableSoon : AvailabilityStatus()
    object Unavailable : AvailabilityStatus()
    object UnavailableSoon : AvailabilityStatus()

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other text gives null.
         */
        fun fromValue(value: String): AvailabilityStatus? {
            return when (value) {
                "available" -> Available
                "available_soon" -> AvailableSoon
                "unavailable" -> Unavailable
                "unavailable_soon" -> UnavailableSoon
                else -> null
            }
        }
    }
}
