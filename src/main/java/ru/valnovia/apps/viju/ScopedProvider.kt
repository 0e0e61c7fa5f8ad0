/*
 * Extends AppComponentBase with a SessionComponentBase scope and empty nested Tag and Factory
 * interfaces.
 */
package ru.valnovia.apps.viju

internal interface ScopedProvider : AppComponentBase {

    val scope: SessionComponentBase

    interface Tag

    interface Factory
}
