/*
 * Adapts a request source to the string-flow interface: two-argument lookups go to its search
 * results, one-argument ones to suggestions.
 */
package ru.valnovia.apps.viju

class StringSourceDelegate(private val delegate: StringRequestSource) : StringFlowProvider {

    override fun observeString(argument: String, key: String): SuspendingSource<String> {
        return delegate.getSearchResults(argument, key)
    }

    override fun observeSingle(argument: String): SuspendingSource<String> {
        return delegate.getSuggestions(argument)
    }
}
