package ru.valnovia.apps.viju

internal class SupportEmailScreen : FragmentScope {
    /**
     * Each call creates a new fragment, and name identifies the screen.
     */
    override val fragmentProvider: () -> SupportEmailFragment = { SupportEmailFragment() }

    override val name: String
        get() = "SupportEmailFragment"
}
