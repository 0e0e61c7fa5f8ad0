/*
 * A navigation target that exposes the Java class to open.
 */
package ru.valnovia.apps.viju

interface NavigationDestination : Marker8 {

    val destinationClass: Class<*>
}
