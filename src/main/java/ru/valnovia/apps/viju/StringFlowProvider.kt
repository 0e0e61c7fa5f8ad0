/*
 * Exposes keyed strings as flows; observeString also takes a def value.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

interface StringFlowProvider {
    fun observeString(key: String, def: String): Flow<String>
    fun observeSingle(key: String): Flow<String>
}
