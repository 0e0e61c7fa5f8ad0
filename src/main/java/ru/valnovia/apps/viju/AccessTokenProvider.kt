/*
 * Implements search by passing the given token straight to api.observeSingle.
 */
package ru.valnovia.apps.viju

class AccessTokenProvider(private val api: StringFlowProvider) : SearchRepository {
    override fun search(accessToken: String) = api.observeSingle(accessToken)
}
