/*
 * Takes an image URL and binds it into the owner's onboarding preview view, using the owner's view
 * holder factory and an OnboardingPreviewLoader for the owner as the load callback.
 */
package ru.valnovia.apps.viju

class OnboardingPreviewAction(
    private val owner: PagerController
) : Function1<String, Unit> {
    override fun invoke(imageUrl: String) {
        val viewHolderFactory = owner.viewHolderFactory
        val imageView = owner.binding.onboardingPreview
        ImageBinder.bind(
            viewHolderFactory = viewHolderFactory,
            imageView = imageView,
            url = imageUrl,
            imageLoadCallback = OnboardingPreviewLoader(owner),
        )
    }
}
