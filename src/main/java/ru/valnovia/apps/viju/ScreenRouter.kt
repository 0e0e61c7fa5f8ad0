/*
 * Component interface that exposes getNavigator, plus two empty nested interfaces.
 */
package ru.valnovia.apps.viju

interface ScreenRouter : AppComponentBase {
    fun getNavigator(): NewPasswordViewModel

    interface Navigation

    interface Factory
}
