/*
 * Suspending combiner that yields true only when both flags are true.
 */
package ru.valnovia.apps.viju

class ContinueButtonCombiner {
    suspend fun apply(isPasswordFieldFilled: Boolean, isConfirmPasswordFieldFilled: Boolean): Boolean {
        return isPasswordFieldFilled && isConfirmPasswordFieldFilled
    }
}
