/*
 * Declares one generic method returning an API-typed object for a base URL.
 */
package ru.valnovia.apps.viju

interface ApiProvider {

    fun <API> getApi(baseUrl: String, apiClass: Class<API>): API
}
