package ru.vellanix.apps.tv1000play.utils.firebasemessaging

// the parent provider is accepted but not used
class NullComponentProvider(parent: (() -> Any?)?) : (() -> Any?) {

    /**
     * Always returns null, whatever parent was passed in.
     */
    override fun invoke(): Any? = null
}
