/*
 * Supplies a fragment factory keyed by its tag; each factory call creates a new PasswordFragment
 * that carries auth under "ARG_AUTH".
 */
package ru.valnovia.apps.viju

class PasswordFragmentProvider(
    val auth: AuthData,
) : FragmentScope {
    override val key: String get() =
        tag

    override val fragmentProvider: () -> PasswordFragment get() =
        fragmentFactory

    val fragmentFactory: () -> PasswordFragment = {
        PasswordFragment().apply {
            arguments = BundleFactory.bundleOf(Pair2("ARG_AUTH", auth))
        }
    }

    override val tag: String = "PasswordFragment"
}
