/*
 * Tracks the routes left to try for one okhttp Address. The proxy list is built once at
 * construction, and the selector counts as unfinished while unvisited proxies remain or postponed
 * routes wait.
 */
package ru.valnovia.apps.viju

import java.net.InetSocketAddress
import java.net.Proxy
import java.util.NoSuchElementException
import okhttp3.internal.connection.RouteDatabase
import okhttp3.Address

class RouteSelector(
    val address: Address,
    private val routeDatabase: RouteDatabase,
    private val call: Call,
    private val eventListener: CallEventListener
) {

    /**
     * Walks a fixed route list once; next throws NoSuchElementException past the end, and the
     * public nextIndex shows how far it got.
     */
    class Selection(private val routes: List<Route>) {
        var nextIndex: Int = 0

        operator fun hasNext(): Boolean = nextIndex < routes.size

        operator fun next(): Route {
            if (!hasNext()) throw NoSuchElementException()
            return routes[nextIndex++]
        }
    }

    private var proxies: List<Proxy> = emptyList()
    private var inetSocketAddresses: List<InetSocketAddress> = emptyList()
    private val postponedRoutes: MutableList<Route> = mutableListOf()

    private var nextProxyIndex: Int = 0

    init {
        val url = address.url
        val proxy = address.proxy
        val proxies = ProxyListProvider(
            this,
            proxy,
            url
        )()
        this.proxies = proxies
        // Starting at 0 means that an empty proxy list with no postponed routes makes hasNext
        // false at once.
        this.nextProxyIndex = 0
    }

    /**
     * Returns false if this selector has exhausted all routes.
     */
    operator fun hasNext(): Boolean = hasNextProxy() || postponedRoutes.isNotEmpty()

    private fun hasNextProxy(): Boolean = nextProxyIndex < proxies.size
}
