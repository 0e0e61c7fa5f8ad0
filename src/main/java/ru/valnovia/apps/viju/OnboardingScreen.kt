/*
 * A screen with a fixed key, whose provider is a singleton that creates a new PagerController each
 * time it is invoked.
 */
package ru.valnovia.apps.viju

class OnboardingScreen : Screen {
    override fun screenKey(): String = "OnboardingFragment"
    override val fragmentProvider: Function0<PagerController> get() = OnboardingFragmentFactory

    private object OnboardingFragmentFactory : Function0<PagerController> {
        override fun invoke(): PagerController = PagerController()
    }
}
