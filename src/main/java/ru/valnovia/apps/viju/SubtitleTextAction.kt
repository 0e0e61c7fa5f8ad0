/*
 * Puts the subtitle text into the extended description view.
 */
package ru.valnovia.apps.viju

import androidx.core.view.isVisible

class SubtitleTextAction(private val owner: DescriptionFragment) : (String) -> Unit {
    override operator fun invoke(subtitle: String) {
        val view = owner.binding.extendedDescription
        view.text = subtitle
        // The view is hidden when the subtitle is empty and shown otherwise.
        view.isVisible = subtitle.length > 0
    }
}
