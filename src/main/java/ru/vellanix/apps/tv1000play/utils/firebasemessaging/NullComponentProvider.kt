package ru.vellanix.apps.tv1000play.utils.firebasemessaging

import ru.valnovia.apps.viju.ScopeArguments

// the parent provider is accepted but not used
class NullComponentProvider(parent: (() -> Any?)?) : (() -> ScopeArguments?) {

    /**
     * Always returns null, whatever parent was passed in.
     */
    override fun invoke(): ScopeArguments? = null
}
