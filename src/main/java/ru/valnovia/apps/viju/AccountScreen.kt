/*
 * Describes a screen whose fragment comes from a stateless singleton factory and whose tag is
 * fixed.
 */
package ru.valnovia.apps.viju

class AccountScreen : FragmentScope {
    override val fragmentProvider: Function0<AccountFragment> = AccountScreenFactory

    override val tag: String
        get() = "AccountFragment"

    object AccountScreenFactory : Function0<AccountFragment> {
        override fun invoke(): AccountFragment {
            return AccountFragment()
        }
    }
}
