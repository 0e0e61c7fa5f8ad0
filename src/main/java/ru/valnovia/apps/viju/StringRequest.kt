package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

public abstract interface StringRequest {
    /**
     * Returns a Flow of strings for the given HTTP method and URL.
     */
    public abstract fun request(method: String, url: String): Flow<String>
}
