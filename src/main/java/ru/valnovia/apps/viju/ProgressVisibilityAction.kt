/*
 * Switches the support chat form for loading: the progress view is shown and the name input, email
 * input and start button are hidden, and the reverse happens when loading ends.
 */
package ru.valnovia.apps.viju

import android.view.View

class ProgressVisibilityAction(val fragment: SupportChatFragment) : (Boolean) -> Unit
{
    override fun invoke(loading: Boolean)
    {
        val binding = fragment.binding
        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        binding.nameTextInput.visibility = if (loading) View.GONE else View.VISIBLE
        binding.emailTextInput.visibility = if (loading) View.GONE else View.VISIBLE
        binding.startChatButton.visibility = if (loading) View.GONE else View.VISIBLE
    }
}
