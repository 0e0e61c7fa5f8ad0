/*
 * Component interface exposing a ChangeEmailViewModel as store, plus an empty Factory.
 */
package ru.valnovia.apps.viju

interface DataProvider : AppComponentBase {
    val store: ChangeEmailViewModel

    interface Factory
}
