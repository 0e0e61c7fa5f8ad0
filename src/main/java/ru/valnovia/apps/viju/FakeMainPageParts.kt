package ru.valnovia.apps.viju

/**
 * The mock sources' settings under the name the mock main page API reads them by: the flags of
 * the mock collection and main page.
 */
internal object FakeSettingsHolder {
    val collectionSettingsFlow get() = MyCollectionConstants.settingsState
}

/**
 * Answers a mock request with this HTTP status code: a success code (2xx) gives [body], any
 * other code fails the call.
 */
internal fun <T> Int.respond(body: T): T {
    check(this in 200..299) { "HTTP $this" }
    return body
}
