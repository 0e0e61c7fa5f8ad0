/*
 * Renders each PasswordResult onto a PasswordFragment's binding. Idle, PasswordError and
 * PasswordGood each turn loading off and leave at most one of the error or success flag and text
 * set. Empty turns loading on. Error stops loading and then opens an AuthErrorDialog whose action
 * is built from the fragment.
 */
package ru.valnovia.apps.viju

class PasswordStateHandler(
    private val owner: PasswordFragment
) : (PasswordResult) -> Unit {

    override fun invoke(result: PasswordResult) {
        owner.binding.apply {
            when (result) {
                PasswordResult.Idle -> {
                    owner.setLoading(false)

                    authPassword.setError(false)
                    authPassword.setSuccess(false)
                    textError.text = null
                    textSuccess.text = null
                }

                // Empty only turns loading on, so the field flags and texts stay as they were.
                PasswordResult.Empty -> {
                    owner.setLoading(true)
                }

                is PasswordResult.PasswordError -> {
                    // Both flags and both texts are set, so an error and a success never show
                    // together.
                    authPassword.setError(true)
                    authPassword.setSuccess(false)
                    textError.text = result.message
                    textSuccess.text = null

                    owner.setLoading(false)
                }

                is PasswordResult.PasswordGood -> {
                    authPassword.setError(false)
                    authPassword.setSuccess(true)
                    textError.text = null
                    textSuccess.text = result.message

                    owner.setLoading(false)
                }

                is PasswordResult.Error -> {
                    owner.setLoading(false)

                    AuthErrorDialog.create(result.message, ResetStateAction(owner))
                        .show(owner.childFragmentManager)
                }
            }
        }
    }
}
