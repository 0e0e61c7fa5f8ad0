package ru.valnovia.apps.viju

/** Checks of the hand-written model serializers. */
object c03 {
    /** See [throwMissingFieldException]. */
    @JvmStatic
    fun e(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
        throwMissingFieldException(seen, goldenMask, descriptor)
    }
}
