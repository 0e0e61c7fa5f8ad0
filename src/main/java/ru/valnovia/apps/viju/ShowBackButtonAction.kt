/*
 * Shows or hides the back button based on a Boolean value.
 */
package ru.valnovia.apps.viju

import android.view.View

/**
 * Действие отображения кнопки Назад.
 */
class ShowBackButtonAction(private val binding: KinomsTapeFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // A null or non-Boolean value throws here; false gives GONE, so the hidden button takes no
        // layout space.
        val isBackButtonVisible = value as Boolean
        binding.binding.buttonBack.visibility = if (isBackButtonVisible) View.VISIBLE else View.GONE
    }
}
