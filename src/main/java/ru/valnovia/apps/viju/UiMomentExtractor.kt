/*
 * Function object mapping a GenreModel to its b property, which may be null.
 */
package ru.valnovia.apps.viju

object UiMomentExtractor : (GenreModel) -> UiMoment? {
    override fun invoke(model: GenreModel): UiMoment? {
        return model.b
    }
}
