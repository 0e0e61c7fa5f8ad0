/*
 * A lambda that reads RouteHolder.lastRoute again on every invocation.
 */
package ru.valnovia.apps.viju

val CurrentRouteProvider = {
    RouteHolder.lastRoute
}
