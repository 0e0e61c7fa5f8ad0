/*
 * Contract for loading a serial by its id as a Flow.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.content.Serial

interface SerialSource {
    fun fetchSerial(id: String): Flow<Serial>
}
