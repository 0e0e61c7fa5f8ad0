/*
 * Mutable holder of file metadata; create fills the link, type, size and name from its arguments,
 * while id and status stay null.
 */
package ru.valnovia.apps.viju

class FileInfo {
    var id: String? = null

    var size: String? = null

    var type: String? = null

    var name: String? = null

    var status: Int? = null

    var fileLink: String? = null

    companion object {
        fun create(content: String, type: String, size: String, name: String) = FileInfo().also {
            it.fileLink = content
            it.type = type
            it.size = size
            it.name = name
        }
    }
}
