/*
 * Each read of label gives a new random UUID string.
 */
package ru.valnovia.apps.viju

import java.util.UUID

class UuidGenerator : StringProvider {
    override val label: String
        get() = UUID.randomUUID().toString()
}
