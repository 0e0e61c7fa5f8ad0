/*
 * When a request completes without an error and its body's success flag is true, confirms the
 * owner's session through SessionManager. An ApiException raised while the body is read is
 * swallowed.
 */
package ru.valnovia.apps.viju

class SuccessResponseListener(private val owner: SessionOwner) : Item.Callback {
    override fun onCompleted(result: StagingResult) {
        try {
            if (result.error == null) {
                val body = result.body
                if (body != null && body.getBoolean("success")) {
                    SessionManager.confirm(owner.session)
                }
            }
        } catch (ex: ApiException) {
            // A body without a readable flag is ignored.
        }
    }
}
