/*
 * Declares a suspending fetch by string key that returns no value.
 */
package ru.valnovia.apps.viju

interface DataFetcher {
   suspend fun fetch(key:String)
}
