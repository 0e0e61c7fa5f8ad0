package ru.valnovia.apps.viju

import android.os.Bundle

/**
 * Marker contract adding no members of its own to BaseContract.
 */
interface ContentScope : BaseContract {
    /** Closes the screen, handing [result] back to the screen that opened it. */
    fun finish(result: Bundle)
}
