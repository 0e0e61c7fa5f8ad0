/*
 * A view contract for the genre quiz, covering continuing and displaying the given genres.
 */
package ru.valnovia.apps.viju

interface QuizGenreView : BaseContract {
    fun onContinue()
    fun showGenres(genres: QuizGenres)
}
