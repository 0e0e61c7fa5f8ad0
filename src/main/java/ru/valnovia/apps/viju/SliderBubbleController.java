/*
 * Keeps a floating bubble over a BubbleSlider's thumb in step with progress changes. setProgress
 * does all the work. It places the bubble horizontally over the thumb, clamped to its parent, and
 * moves the animator's clone view if one is on screen. It reveals the bubble on the first user
 * drag and then notifies progress listeners. The enabled, attached and shown flags and the bubble
 * view are set outside setProgress, and setProgress casts the animator to DefaultBubbleAnimator.
 */
package ru.valnovia.apps.viju;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class SliderBubbleController {
    public BubbleSlider slider;
    public boolean shown;
    public BubbleProgressCallback listener;
    public BubbleAnimator animator;
    public boolean attached;
    public boolean enabled;
    public boolean animationStarted;
    public FrameLayout bubble;
    /**
     * Called in insertion order on every enabled setProgress, whether or not the change came from
     * the user.
     */
    public List<BubbleSlider.OnProgressChangeListener> listeners = new ArrayList();
    public List<BubbleSlider.OnBubbleVisibilityListener> showListeners = new ArrayList();
    public boolean animateMove;
    public boolean animateShow;

    public SliderBubbleController(BubbleSlider slider) {
        this.slider = slider;
        this.animateMove = true;
        this.animateShow = true;
        this.animator = new DefaultBubbleAnimator();
    }

    /**
     * Returns early while disabled, so the bubble is never touched and no listener is called.
     */
    public void setProgress(int progress, boolean fromUser) {
        if (!this.enabled) {
            return;
        }
        int left = 0;
        int max = this.slider.getMax();
        // With max 0 the progress fraction is undefined, so the bubble is placed at x 0.
        if (max != 0) {
            ViewGroup parent = (ViewGroup) this.bubble.getParent();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.bubble.getLayoutParams();
            int left2 = this.bubble.getLeft();
            int right = (parent.getWidth() - parent.getPaddingRight()) - layoutParams.rightMargin;
            float thumbOffset = this.slider.getThumbOffset();
            float sliderLeft = ((View) this.slider).getLeft();
            float sliderRight = ((View) this.slider).getRight();
            float trackStart = sliderLeft + thumbOffset;
            // The thumb centre is interpolated along the track between sliderLeft + thumbOffset
            // and sliderRight - thumbOffset. For example, left 0, right 200, offset 10 and
            // progress 25 of 100 give 10 + 180 * 0.25 = 55.
            float center = (((sliderRight - thumbOffset) - trackStart) * ((float) progress / max)) + trackStart;
            float width = center - (this.bubble.getWidth() / 2.0F);
            float width2 = this.bubble.getWidth() + width;
            // The bubble is centred on the thumb but kept between its own layout left and the
            // parent's inner right edge, and the left limit wins when both are crossed. For
            // example, centre 55 and width 80 give 15 to 95; with a layout left of 20, the bubble
            // is pinned at 20.
            if (width < left2 || width2 > right) {
                left = width < left2 ? left2 : right - this.bubble.getWidth();
            } else {
                left = (int) width;
            }
        }
        this.bubble.setX(left);
        // During a hide, or while the clone is showing, the clone is repositioned at once. Any
        // running move animation loses its update listeners and is cancelled, so no further update
        // callbacks reach the clone.
        if (this.animateMove) {
            DefaultBubbleAnimator bubbleAnimator = (DefaultBubbleAnimator) this.animator;
            if (bubbleAnimator.hiding || bubbleAnimator.cloneShown) {
                View clone = bubbleAnimator.cloneView(this.bubble, this.slider);
                // A shown clone follows the bubble's position; during a hide it follows the thumb
                // instead.
                float x = bubbleAnimator.cloneShown
                        ? bubbleAnimator.bubbleX(this.bubble, this.slider)
                        : bubbleAnimator.cloneXAt(this.slider, bubbleAnimator.thumbProgress(this.slider));
                ValueAnimator running = bubbleAnimator.moveAnimator;
                if (running != null) {
                    running.removeAllUpdateListeners();
                    bubbleAnimator.moveAnimator.cancel();
                }
                clone.setX(x);
            }
        }
        // The reveal runs at most once, on the first user change while attached. animationStarted
        // is set even if the bubble is already shown, and this method never clears it.
        if (!this.animationStarted && fromUser && this.attached) {
            this.animationStarted = true;
            if (!this.shown && this.enabled && this.attached) {
                if (this.animateShow) {
                    BubbleAnimator showAnimator = this.animator;
                    FrameLayout frameLayout = this.bubble;
                    BubbleSlider slider = this.slider;
                    DefaultBubbleAnimator defaultAnimator = (DefaultBubbleAnimator) showAnimator;
                    Objects.requireNonNull(defaultAnimator);
                    // The reveal is skipped when max is 0 or a reveal is already running. In that
                    // case, shown is still set and visibility listeners still fire below.
                    if (slider.getMax() != 0 && !defaultAnimator.revealing) {
                        defaultAnimator.hideRequested = false;
                        defaultAnimator.revealing = true;
                        View contentView = defaultAnimator.contentView(frameLayout);
                        View clonedBubble = defaultAnimator.cloneView(frameLayout, slider);
                        defaultAnimator.attachViews(frameLayout, contentView, clonedBubble);
                        // With no hide running or pending, the clone starts as a zero-scale view
                        // at the thumb and grows toward the bubble over 100 ms. Otherwise both
                        // hide flags are cleared and resumeReveal takes over.
                        if (!defaultAnimator.hiding && !defaultAnimator.hidePending) {
                            defaultAnimator.positionClone(slider, clonedBubble, contentView);
                            clonedBubble.setY(((View) slider).getY() + slider.getThumbOffset());
                            clonedBubble.setX(defaultAnimator.cloneXAt(slider, defaultAnimator.thumbProgress(slider)));
                            clonedBubble.setScaleX(0.0F);
                            clonedBubble.setScaleY(0.0F);
                            clonedBubble.setAlpha(1.0F);
                            defaultAnimator.cloneShown = true;
                            // Scale is the real bubble height over the clone's layout height. For
                            // example, 120 over 40 gives 3, so the clone ends as tall as the
                            // bubble.
                            float height = (float) frameLayout.getHeight() / clonedBubble.getLayoutParams().height;
                            // 4 is View.INVISIBLE and 0 is View.VISIBLE. The real bubble and its
                            // content stay hidden while the clone animates, and RevealEndListener
                            // receives all three views for the end of the animation.
                            contentView.setVisibility(4);
                            frameLayout.setVisibility(4);
                            clonedBubble.setVisibility(0);
                            defaultAnimator.animateCloneX(clonedBubble, defaultAnimator.bubbleX(frameLayout, slider), 100L);
                            clonedBubble.animate()
                                    .y(defaultAnimator.cloneTargetY(frameLayout, clonedBubble))
                                    .scaleY(height).scaleX(height).setDuration(100L)
                                    .setInterpolator(new AccelerateInterpolator())
                                    .setListener(new RevealEndListener(defaultAnimator, contentView, frameLayout, clonedBubble)).start();
                        } else {
                            defaultAnimator.hiding = false;
                            defaultAnimator.hidePending = false;
                            defaultAnimator.resumeReveal(frameLayout, contentView, clonedBubble);
                        }
                    }
                } else {
                    // Without the show animation, the bubble becomes visible at once, while its
                    // content and clone views stay invisible after attachViews.
                    BubbleAnimator plainAnimator = this.animator;
                    FrameLayout frameLayout2 = this.bubble;
                    BubbleSlider slider2 = this.slider;
                    DefaultBubbleAnimator defaultAnimator2 = (DefaultBubbleAnimator) plainAnimator;
                    View contentView2 = defaultAnimator2.contentView(frameLayout2);
                    View cloneView2 = defaultAnimator2.cloneView(frameLayout2, slider2);
                    contentView2.setVisibility(4);
                    cloneView2.setVisibility(4);
                    defaultAnimator2.attachViews(frameLayout2, contentView2, cloneView2);
                    this.bubble.setVisibility(0);
                }
                // Runs after either show path, including when the animated reveal was skipped.
                this.shown = true;
                Iterator<BubbleSlider.OnBubbleVisibilityListener> it = this.showListeners.iterator();
                while (it.hasNext()) {
                    it.next().onBubbleVisibilityChanged(this.slider, true);
                }
            }
        }
        Iterator<BubbleSlider.OnProgressChangeListener> it2 = this.listeners.iterator();
        while (it2.hasNext()) {
            it2.next().onProgressChanged(this.slider, progress, fromUser);
        }
        // This callback hears progress only while the bubble is shown, and it also receives the
        // slider's current max.
        BubbleProgressCallback progressCallback = this.listener;
        if (progressCallback != null && this.shown) {
            progressCallback.onProgress(progress, this.slider.getMax());
        }
    }
}
