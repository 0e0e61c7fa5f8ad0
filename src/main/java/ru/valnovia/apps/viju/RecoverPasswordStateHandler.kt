/*
 * Fills the recovery info text from the login type, using the phone text for Phone, or for Email
 * the vip-play or plain email text. The login is passed as the format argument. Phone always shows
 * the form and Email shows it only when isVipPlay is true. Any other login type throws.
 */
package ru.valnovia.apps.viju

class RecoverPasswordStateHandler(private val fragment: RecoveryPasswordFragment) : Function1<AuthData, Unit> {

    override fun invoke(data: AuthData) {
        fragment.binding3.recoverInfo.text = fragment.getString(when (data.loginInfo.loginType) {
            LoginType.Phone -> R.string.auth__recover_password_info_phone
            LoginType.Email -> when (data.isVipPlay) {
                true -> R.string.auth__recover_password_info_email_vipplay
                else -> R.string.auth__recover_password_info_email
            }
            else -> throw ViJuException()
        }, data.login)
        // Runs only after the text step, so any other login type has already thrown ViJuException
        // before visibility is set.
        when (data.loginInfo.loginType) {
            LoginType.Phone -> true
            LoginType.Email -> data.isVipPlay
            else -> null
        }?.apply(fragment::setFormVisible)
    }
}
