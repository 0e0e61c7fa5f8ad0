/*
 * Reacts to changes in the client-token model by updating titles. A new client token goes to the
 * nearest TitleHost among the parent fragments, or else to the activity. A change in offline form
 * settings resets the toolbar text according to the current navigation destination.
 */
package ru.valnovia.apps.viju

private class ToolbarTitleUpdater(private val fragment: ToolbarFragment) :
    (ClientTokenViewModel.Model?, ClientTokenViewModel.Model) -> Unit {
    override operator fun invoke(
        oldData: ClientTokenViewModel.Model?,
        new: ClientTokenViewModel.Model
    ) {
        // No title is pushed on the first delivery, when the old model is null, or when the new
        // token is null or unchanged.
        oldData?.let {
            new.clientToken?.takeIf { oldData.clientToken != it }?.let {
                generateSequence(fragment.parentFragment) { f -> f.parentFragment }
                    .firstOrNull { f -> f is TitleHost }
                    ?: fragment.activity?.takeIf { it is TitleHost }
            }?.let { updateTitle ->
                val titleHost = updateTitle as? TitleHost ?: return@let
                titleHost.setTitle(new.clientToken)
            }
        }
        if (oldData?.offlineFormSettings != new.offlineFormSettings) {
            val destinationId = fragment.navController.currentDestination?.id
            val title: String? =
                if (destinationId == R.id.dest_loading_page || destinationId == R.id.dest_messages_page) {
                    fragment.binding.styleValues
                        .getStyle(R.attr.usedesk_common_toolbar)
                        .getStyle(R.attr.usedesk_common_toolbar_title_text)
                        .getString(android.R.attr.text)
                } else when (destinationId) {
                    R.id.dest_offline_form_selector_page -> fragment.viewModel.state.currentValue().offlineFormSettings?.selectorTitle
                    R.id.dest_offline_form_page -> fragment.viewModel.state.currentValue().offlineFormSettings?.formTitle
                    else -> null
                }
            fragment.toolbarAdapter.binding.tvTitle.text = title
        }
    }
}
