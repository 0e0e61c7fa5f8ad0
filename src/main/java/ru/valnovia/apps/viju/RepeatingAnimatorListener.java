/*
 * Drives the owner's animation cycle from animator events. Each repeat advances the owner's color
 * index, wrapping around the indicator color array, and flags that colors changed. On end, only
 * when the owner requested an end, it sets the repeat count back to -1, notifies the owner's
 * callback with its target and clears the request.
 */
package ru.valnovia.apps.viju;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RepeatingAnimatorListener extends AnimatorListenerAdapter {
    public final RepeatingAnimator owner;

    public RepeatingAnimatorListener(RepeatingAnimator repeatingAnimator) {
        this.owner = repeatingAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (this.owner.endRequested) {
            this.owner.animator.setRepeatCount(-1);
            this.owner.animationCallback.onAnimationEnd(this.owner.target);
            this.owner.endRequested = false;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
        RepeatingAnimator repeatingAnimator = this.owner;
        // With three colors the index runs 0, 1, 2, 0 across repeats.
        repeatingAnimator.colorIndex = (repeatingAnimator.colorIndex + 1) % this.owner.spec.indicatorColors.length;
        this.owner.colorsChanged = true;
    }
}
