/*
 * Returns a copy of the model in which the TitledItemList at index 2 of d has selectedPosition set
 * to the email's index. In that copy, c becomes the email and e is recomputed by k over the
 * updated list.
 */
package ru.valnovia.apps.viju

import ru.usedesk.chat_gui.chat.offlineform.a

internal class OfflineFormEmailUpdate(
    private val email: String,
    private val chatInteractor: a,
) : Function1<a.a, a.a> {
    override fun invoke(model: a.a): a.a {
        val fields = model.d.toMutableList()
        val topic = fields[2] as TitledItemList
        fields[2] = topic.run {
            // indexOf gives -1 when the email is not among the items.
            copy(selectedPosition = items.indexOf(email))
        }
        return model.copy(
            e = chatInteractor.k(fields),
            c = email,
            d = fields,
        )
    }
}
