/*
 * RuntimeException carrying an IOException as its cause. pendingCause starts as that exception and
 * can be reassigned.
 */
package ru.valnovia.apps.viju

import java.io.IOException

/** Исключение-обертка для IOException */
class IoRuntimeException(val originalCause: IOException) : RuntimeException(originalCause) {
    var pendingCause: IOException = originalCause
}
