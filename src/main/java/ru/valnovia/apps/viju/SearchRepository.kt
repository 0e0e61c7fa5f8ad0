/*
 * Contract for searching by query text, emitting results as a flow of strings.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    fun search(query: String): Flow<String>
}
