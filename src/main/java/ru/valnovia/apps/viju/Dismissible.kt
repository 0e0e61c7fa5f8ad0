/*
 * A BaseContract that can also be told to dismiss itself.
 */
package ru.valnovia.apps.viju

interface Dismissible : BaseContract {
    fun dismiss()
}
