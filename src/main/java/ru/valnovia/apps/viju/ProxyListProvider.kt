/*
 * Resolves the proxies to try for a server URL. An explicit proxy is returned alone. A URI without
 * a host falls back to a direct connection. Otherwise the client's proxy selector decides.
 */
package ru.valnovia.apps.viju

import java.net.Proxy
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList

class ProxyListProvider(
    private val client: RouteSelector,
    private val proxy: Proxy?,
    private val request: ServerUrl
) : Function0<List<Proxy>> {

    override fun invoke(): List<Proxy> {
        if (proxy != null) return listOf(proxy)

        val uri = request.toUri()
        if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)

        // A missing or empty selection falls back to a direct connection.
        return client.address.proxySelector.select(uri)?.takeIf { it.isNotEmpty() }
            ?.toImmutableList() ?: immutableListOf(Proxy.NO_PROXY)
    }
}
