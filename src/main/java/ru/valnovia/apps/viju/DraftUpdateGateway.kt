/*
 * Sends the draft text to the API service unchanged.
 */
package ru.valnovia.apps.viju

class DraftUpdateGateway(
       private val repository: ApiService,
): DraftSender {

    override suspend fun sendText(text: String) {
        repository.sendDraft(text)
    }
}
