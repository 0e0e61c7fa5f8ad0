package ru.valnovia.apps.viju

/**
 * The network settings a client is built on: the base URL of its API.
 */
class NetworkConfig(@JvmField val baseUrl: String)
