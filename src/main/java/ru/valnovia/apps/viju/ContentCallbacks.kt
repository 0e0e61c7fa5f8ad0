package ru.valnovia.apps.viju

/**
 * What a content list reports to its view model: a list item, a content or a moment chosen.
 */
interface ContentCallbacks {
    fun onModel(model: ParcelableModel)

    fun onContent(content: ProgramContent)

    fun onMoment(moment: UiVideoMoment)
}
