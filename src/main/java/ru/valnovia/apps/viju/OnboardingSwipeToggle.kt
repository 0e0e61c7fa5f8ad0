package ru.valnovia.apps.viju

import android.view.animation.AnimationUtils

internal class OnboardingSwipeToggle(
    private val fragment: KinomsTapeFragment
) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        val binding = fragment.binding

        if (show) {
            // The scroll listener is attached only while onboarding shows and removed on hide. A
            // null listener skips both steps.
            val playbackScrollListener = fragment.playbackScrollListener
            if (playbackScrollListener != null) {
                binding.recyclerKinoms.addOnScrollListener(playbackScrollListener)
            }

            binding.handOnboardingImage.startAnimation(
                AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.onboarding_hand_animation
                )
            )
        } else {
            val playbackScrollListener = fragment.playbackScrollListener
            if (playbackScrollListener != null) {
                binding.recyclerKinoms.removeOnScrollListener(playbackScrollListener)
            }

            // Clearing stops the hand animation from running while the container is hidden.
            binding.handOnboardingImage.clearAnimation()
        }

        // Visibility is animated in both branches, after the listener and animation changes.
        binding.swipeOnboardingContainer.animateVisibility(show)
    }
}
