/*
 * Joins ChainCommand and ResultHolder for the same R without new members.
 */
package ru.valnovia.apps.viju

public interface ResultState2<R> : ChainCommand<R>, ResultHolder<R>
