/*
 * Builds a new Model from the given id and the input model's offlineFormSettings, without changing
 * the input.
 */
package ru.valnovia.apps.viju

class ModelCopyAction(val id: String ) :
    (ClientTokenViewModel.Model) -> ClientTokenViewModel.Model {
    override fun invoke(model: ClientTokenViewModel.Model): ClientTokenViewModel.Model {
        return ClientTokenViewModel.Model(id, model.offlineFormSettings)
    }
}
