/*
 * Maps a CodeTitle to its title, returned as Any?.
 */
package ru.valnovia.apps.viju

private object SelectBodyFunction : (CodeTitle) -> Any? {
    override operator fun invoke(it: CodeTitle): Any? = it.title
}
