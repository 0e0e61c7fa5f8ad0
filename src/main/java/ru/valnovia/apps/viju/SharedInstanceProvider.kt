/*
 * Supplies the Json held in ListonHostnameChangeListener.descriptor, with one provider shared
 * through the companion instance.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.json.Json

class SharedInstanceProvider : () -> Json {
    companion object {
        val instance = SharedInstanceProvider()
    }

    override fun invoke(): Json = ListonHostnameChangeListener.descriptor
}
