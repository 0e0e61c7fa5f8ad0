/*
 * Describes the set-new-password screen with a fixed key and a provider. Each call of the provider
 * builds a new fragment whose arguments carry the token, OTP code, credential type, credential and
 * VipPlay flag.
 */
package ru.valnovia.apps.viju

internal class SetNewPasswordScreen(
    private val token: String,
    private val otpCode: String,
    private val credType: LoginType,
    private val cred: String,
    private val isVipPlay: Boolean
) : FragmentScope {
    override val key = "SetNewPasswordFragment"

    override val fragmentProvider: () -> SetNewPasswordFragment = {
        val fragment = SetNewPasswordFragment()
        fragment.arguments = BundleFactory.create(
            "ARG_TOKEN" to token,
            "ARG_OTP_CODE" to otpCode,
            "ARG_CRED_TYPE" to credType,
            "ARG_CRED" to cred,
            "ARG_IS_VIPPLAY" to isVipPlay
        )
        fragment
    }

}
