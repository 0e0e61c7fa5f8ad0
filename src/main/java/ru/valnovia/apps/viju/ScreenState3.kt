/*
 * Three stateless screen states: idle, failed and ready.
 */
package ru.valnovia.apps.viju

sealed class ScreenState3 {
    object Idle : ScreenState3()

    object Failed : ScreenState3()

    object Ready : ScreenState3()
}
