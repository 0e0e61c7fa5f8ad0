/*
 * Marker interface that adds no members to ChainCommand for T.
 */
package ru.valnovia.apps.viju

interface ValueHolder2<T> : ChainCommand<T> {
}
