package ru.valnovia.apps.viju

/**
 * Every call returns the same descriptor; instance is one shared provider.
 */
class SharedInstanceProvider : () -> Json {
    companion object {
        val instance = SharedInstanceProvider()
    }

    override fun invoke(): Json = ListonHostnameChangeListener.descriptor
}
