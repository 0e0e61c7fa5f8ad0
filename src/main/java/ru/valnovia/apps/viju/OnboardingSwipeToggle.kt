/*
 * Shows or hides the swipe onboarding on the kinoms tape fragment. Showing attaches the fragment's
 * drag scroll listener to the recycler and starts the hand animation. Hiding detaches that same
 * listener and clears the animation. In both cases the onboarding container's visibility is
 * animated to match the flag.
 */
package ru.valnovia.apps.viju

import android.view.animation.AnimationUtils

internal class OnboardingSwipeToggle(
    private val fragment: KinomsTapeFragment
) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        val binding = fragment.binding

        if (show) {
            // The drag listener is attached only while onboarding shows and removed on hide. A
            // null listener skips both steps.
            val dragScrollListener = fragment.dragScrollListener
            if (dragScrollListener != null) {
                binding.recyclerKinoms.addOnScrollListener(dragScrollListener)
            }

            // The animation is loaded again from resources on each show.
            binding.handOnboardingImage.startAnimation(
                AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.onboarding_hand_animation
                )
            )
        } else {
            val dragScrollListener = fragment.dragScrollListener
            if (dragScrollListener != null) {
                binding.recyclerKinoms.removeOnScrollListener(dragScrollListener)
            }

            binding.handOnboardingImage.clearAnimation()
        }

        // This runs for both branches, after the listener and animation work is done.
        binding.swipeOnboardingContainer.animateVisibility(show)
    }
}
