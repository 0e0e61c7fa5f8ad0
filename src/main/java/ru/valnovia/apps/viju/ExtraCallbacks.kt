/*
 * Component interface that adds empty Listener and Factory marker interfaces.
 */
package ru.valnovia.apps.viju

interface ExtraCallbacks : AppComponentBase {
    interface Listener

    interface Factory
}
