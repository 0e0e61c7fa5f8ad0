/*
 * Configures an image request with no transformation and a fragment-bound ready listener,
 * targeting the onboarding preview view.
 */
package ru.valnovia.apps.viju

internal class OnboardingPreviewLoader(private val fragment: OnboardingFragment) :
    (ImageRequest.Builder) -> Unit {
    override operator fun invoke(builder: ImageRequest.Builder) {
        builder.transformation(Transformation.NONE)
        builder.target(listener = DrawableReadyHandler(fragment))
        builder.into(fragment.binding.onboardingPreview)
    }
}
