/*
 * A single read-only member exposes a ScopeProvider under the name coroutineContext.
 */
package ru.valnovia.apps.viju

interface ContextProvider {
    val coroutineContext: ScopeProvider
}
