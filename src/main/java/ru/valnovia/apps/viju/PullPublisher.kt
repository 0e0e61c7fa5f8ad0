/*
 * Names coroutines' ProducerScope, a coroutine scope that sends elements into its channel.
 */
package ru.valnovia.apps.viju

typealias PullPublisher<E> = kotlinx.coroutines.channels.ProducerScope<E>
