package ru.valnovia.apps.viju

/**
 * Keeps the route last navigated to; CurrentRouteProvider reads it at each call.
 */
object RouteHolder {
    @JvmStatic
    var lastRoute: String? = null
}
