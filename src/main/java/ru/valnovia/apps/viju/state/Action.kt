package ru.valnovia.apps.viju.state

/**
 * An action that a flow reports; [T] names the outcome it belongs to (WatchingItemsCollector).
 */
interface Action<out T>
