/*
 * State holder that exposes a fixed JobNodeList and always reports itself inactive.
 */
package ru.valnovia.apps.viju

class SourceWrapper(val source: JobNodeList) : StateHolder {
    override val value: JobNodeList
        get() = source

    override fun toString(): String = super.toString()

    override val isActive: Boolean
        get() = false
}
