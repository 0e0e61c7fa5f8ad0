package ru.valnovia.apps.viju

/**
 * The image address of a catalog item, as the image service gives it at the 200 px width of a
 * grid item (see ContentMapper.truncateTo200Chars).
 */
object PictureUrlMapper {
    fun map(url: String): String = ContentMapper.truncateTo200Chars(url)
}
