package ru.valnovia.apps.viju

/**
 * Screen contract; messages arrive as display text with a ContentType and a title.
 */
interface PasswordView : BaseContract {

    fun showMessage(message: String, type: ContentType, title: String)

    fun showCatalog(countries: UiMultipleFilter, genres: List<GenreModel>, years: List<CodeTitle>)

    fun hideKeyboard()

    /**
     * Opens the search screen, the screen [hideKeyboard] opens (the catalog's search menu item
     * reads it under this name).
     */
    fun openSearch() = hideKeyboard()

}
