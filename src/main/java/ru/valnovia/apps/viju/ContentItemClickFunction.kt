/*
 * Passes a tapped video first to the view model's momentCache, then its id, type and title to
 * analytics.
 */
package ru.valnovia.apps.viju

class ContentItemClickFunction(private val `receiver`: TabContentItemViewModel) :
        (UiVideo) -> Unit {
    override fun invoke(p1: UiVideo) {
        `receiver`.momentCache.onContentClicked(p1)
        `receiver`.analytics.openContent(p1.id, p1.toContentType(), p1.title)
    }
}
