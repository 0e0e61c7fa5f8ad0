package ru.valnovia.apps.viju

/**
 * Screen contract; messages arrive as display text with a ContentType and a title.
 */
interface PasswordView : BaseContract {

    fun showMessage(message: String, type: ContentType, title: String)

    fun showCatalog(countries: UiMultipleFilter, genres: List<GenreModel>, years: List<CodeTitle>)

    fun hideKeyboard()

}
