package ru.valnovia.apps.viju

interface SearchRepository {
    /**
     * Results for query arrive as a Flow of strings.
     */
    fun search(query: String): Flow<String>
}
