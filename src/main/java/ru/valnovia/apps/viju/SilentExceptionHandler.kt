/*
 * Handler whose handleException returns false for every exception.
 */
package ru.valnovia.apps.viju

class SilentExceptionHandler(defaultValue: CancellableJob) : SafeCastKey(defaultValue) {

    override fun handleException(exception: Throwable): Boolean {
        return false
    }
}
