/*
 * A one-argument function that returns a genre's title.
 */
package ru.valnovia.apps.viju

import kotlin.jvm.internal.Lambda

object ValueSelector2 : Lambda<String>(1), OneArgFunction<GenreModel, String> {
    override fun invoke(genre: GenreModel): String {
        return genre.title
    }
}
