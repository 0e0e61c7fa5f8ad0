package ru.valnovia.apps.viju

/**
 * Downloads the support chat's files: [url] is fetched into a file called [name].
 */
interface Repository {
    fun download(url: String, name: String)
}
