/*
 * Callback that navigates from the given page by the fixed action id below. findNavController
 * throws if the page is not hosted in a navigation graph.
 */
package ru.valnovia.apps.viju

import androidx.navigation.fragment.findNavController

import ru.usedesk.chat_gui.chat.offlineform.OfflineFormPage

class NavigateToOfflineFormSelector(
    private val page: OfflineFormPage
) : Function0<Unit> {

    override fun invoke() {
        page.findNavController()
            .navigate(R.id.action_offlineFormPage_to_offlineFormSelectorPage)
    }
}
