/*
 * Coroutine context element carrying a mutable isEnabled flag, looked up through its Key
 * companion.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class BrowseState : AbstractCoroutineContextElement(Key) {

    var isEnabled = false

    companion object Key : CoroutineContext.Key<BrowseState>
}
