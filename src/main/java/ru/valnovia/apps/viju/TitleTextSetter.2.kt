/*
 * Function that writes each string it receives into the controller's title view.
 */
package ru.valnovia.apps.viju

internal class PagerTitleSetter(private val controller: PagerController) : Function1<String, kotlin.Unit> {
    override fun invoke(it: String) {
        controller.binding.title.text = it
    }
}
