/*
 * A component contract exposing a LoginViewModel as viewState, with two nested marker interfaces.
 */
package ru.valnovia.apps.viju

interface ViewStateHolder : AppComponentBase {
    val viewState: LoginViewModel

    interface ViewStateOptions

    interface Factory
}
