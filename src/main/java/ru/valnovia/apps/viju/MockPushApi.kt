package ru.valnovia.apps.viju

/**
 * The push API of a mock build: there is no backend to register the token with, so the call
 * completes without a request.
 */
class MockPushApi : PushApi {
    override suspend fun registerToken(token: String) {
    }
}
