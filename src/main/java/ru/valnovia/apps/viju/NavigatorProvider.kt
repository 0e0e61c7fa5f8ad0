/*
 * A component contract exposing the main tabs controller, with empty nested Listener and Factory
 * interfaces.
 */
package ru.valnovia.apps.viju

interface NavigatorProvider : ComponentMarker {

    val navigator: MainTabsController

    interface Listener

    interface Factory
}
