package ru.valnovia.apps.viju

public abstract interface StringRequest {
    /**
     * Returns a Flow of strings for the given HTTP method and URL.
     */
    public abstract fun request(method: String, url: String): Flow<String>
}
