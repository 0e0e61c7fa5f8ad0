/*
 * Describes the ChangePasswordFragment screen by a fixed tag and a shared factory object that
 * builds a new fragment on every call.
 */
package ru.valnovia.apps.viju

class ChangePasswordFragmentSpec : FragmentScope {
    private val factory: () -> ChangePasswordFragment = ChangePasswordFactory

    override val tag: String
        get() = "ChangePasswordFragment"

    override val fragmentProvider get() = factory

    object ChangePasswordFactory : () -> ChangePasswordFragment {
        override fun invoke(): ChangePasswordFragment = ChangePasswordFragment()
    }
}
