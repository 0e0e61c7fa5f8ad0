/*
 * A no-argument function that returns Unit, with a shared instance to use as a no-op callback.
 */
package ru.valnovia.apps.viju

import kotlin.jvm.internal.Lambda

class UnitSupplier : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val instance = UnitSupplier()
    }
}
