/*
 * Untyped transform base whose toString gives the simple class name and a hex address.
 */
package ru.valnovia.apps.viju

abstract class Transformer {
    abstract fun apply(input: Any?): Any?

    override fun toString(): String {
        return this.javaClass.simpleName + "@" + ContentModule.hexAddress(this)
    }
}
