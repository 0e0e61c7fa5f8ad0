/*
 * Picks a TLS platform lazily from a factory the first time a supported SSL socket arrives, and
 * forwards TLS configuration and protocol queries to it. The chosen delegate is cached and used
 * for all later sockets, so the first supported socket decides which delegate serves them.
 */
package ru.valnovia.apps.viju

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * 选择一个可以操作给定SSL套接字的适配器，并将所有请求委派给该实例。
 */
class DelegatingSocketAdapter(private val socketAdapterFactory: SocketAdapterFactory) : TlsPlatform {

    /**
     * Null until findDelegate sees a supported socket; once set it is never replaced.
     */
    private var delegate: TlsPlatform? = null

    // 根据实例是否支持这个特定的SSL套接字来决定
    override fun isSupported(socket: SSLSocket): Boolean = socketAdapterFactory.isSupported(socket)


    /**
     * ALPN is reported as supported whether or not a delegate exists yet.
     */
    override fun supportsAlpn() = true

    // 如果没有已创建的适配器，则创建一个可以操作特定ssl套接字的适配器实例
    @Synchronized
    fun findDelegate(socket: SSLSocket): TlsPlatform? {
        // The method is synchronized, so concurrent first calls create at most one delegate. An
        // unsupported socket leaves the field null, and callers then get null.
        if (delegate == null && socketAdapterFactory.isSupported(socket)) {
            delegate = socketAdapterFactory.createDelegate(socket)
        }
        return delegate
    }

    /**
     * 委派给适配器实例。
     * 在SSLSocket上配置协议。
     */
    override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // With no delegate this does nothing, so the socket is left unconfigured.
        findDelegate(socket)?.configureTls(socket, hostname, protocols)
    }

    /**
     * 委托给适配器实例。
     * 返回所选的协议，或为空。
     */
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return findDelegate(socket)?.getSelectedProtocol(socket)
    }


    interface SocketAdapterFactory {

        fun isSupported(socket: SSLSocket): Boolean

        fun createDelegate(socket: SSLSocket): TlsPlatform
    }
}
