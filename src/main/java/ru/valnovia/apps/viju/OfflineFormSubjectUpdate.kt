/*
 * Builds a SubjectModelUpdate from the subject and the holder's current view model, then passes it
 * to j.
 */
package ru.valnovia.apps.viju

internal class OfflineFormSubjectUpdate(private val formHolder: OfflineFormSelectorAdapter, private val subject: String) :
    Function0<Unit> {

    override fun invoke() {
        val viewModel = formHolder.viewModel
        viewModel.j(SubjectModelUpdate(subject, viewModel))
    }
}
