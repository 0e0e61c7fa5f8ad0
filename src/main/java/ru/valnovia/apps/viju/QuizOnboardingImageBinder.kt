/*
 * Prepares the image request for a quiz onboarding item. applyPlaceholders gets
 * ic_placeholder_image for both drawable arguments, and only after that is the request pointed at
 * the item's image view.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder
import ru.vellanix.apps.tv1000play.feature.mobile.onboarding.quiz.databinding.QuizOnboardingContentItemBinding

class QuizOnboardingImageBinder(private val binding: QuizOnboardingContentItemBinding) :
    (ImageRequestBuilder) -> Unit {
    override fun invoke(imageRequestBuilder: ImageRequestBuilder) {
        applyPlaceholders(
            imageRequestBuilder,
            R.drawable.ic_placeholder_image,
            R.drawable.ic_placeholder_image
        )
        imageRequestBuilder.intoView(binding.imageQuizOnboardingContent)
    }

}
