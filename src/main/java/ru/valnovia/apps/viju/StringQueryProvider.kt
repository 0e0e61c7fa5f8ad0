/*
 * A functional interface, so a lambda can supply a flow of strings for an SQL string and one
 * parameter.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

fun interface StringQueryProvider {
    fun fetchValue(sql: String, param: String): Flow<String>
}
