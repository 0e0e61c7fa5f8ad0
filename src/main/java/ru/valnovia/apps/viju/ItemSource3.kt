/*
 * Component contract that provides a ChangePhoneViewModel and declares an empty Callback
 * interface.
 */
package ru.valnovia.apps.viju

interface ItemSource3 : AppComponentBase {
    fun getSource(): ChangePhoneViewModel

    interface Callback {
    }
}
