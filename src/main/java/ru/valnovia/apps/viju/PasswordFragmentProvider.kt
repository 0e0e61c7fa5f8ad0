package ru.valnovia.apps.viju

class PasswordFragmentProvider(
    val auth: AuthData,
) : FragmentScope {
    override fun getKey(): String =
        tag

    override fun getFragmentProvider(): () -> PasswordFragment =
        fragmentFactory

    /**
     * Each call builds a new PasswordFragment that carries auth under "ARG_AUTH".
     */
    val fragmentFactory: () -> PasswordFragment = {
        PasswordFragment().apply {
            arguments = BundleFactory.bundleOf(Pair2("ARG_AUTH", auth))
        }
    }

    val tag: String = "PasswordFragment"
}
