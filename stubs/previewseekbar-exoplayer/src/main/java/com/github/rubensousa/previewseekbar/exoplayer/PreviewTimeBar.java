/*
 * Stand-in for PreviewTimeBar of previewseekbar's exoplayer module (com.github.rubensousa:previewseekbar-exoplayer),
 * which Maven Central does not serve. It is ExoPlayer's DefaultTimeBar that also acts as previewseekbar's PreviewBar:
 * scrubbing drives a PreviewDelegate (from previewseekbar 3.1.1, which is on the class path), which shows, moves and
 * hides the attached preview frame. Only what the app uses is here; the preview frame is attached in code
 * (attachPreviewView), not through layout attributes.
 */
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.rubensousa.previewseekbar.PreviewBar;
import com.github.rubensousa.previewseekbar.PreviewDelegate;
import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.github.rubensousa.previewseekbar.animator.PreviewAnimator;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

/**
 * Keeps its own copy of position and duration because PreviewBar asks for them as ints: the scrub
 * listener added in the constructor and the setPosition and setDuration overrides update that
 * copy, and the getProgress, getMax, getThumbOffset and getScrubberColor overrides answer from it.
 * Scrub events go to the PreviewDelegate, and playback progress goes to it only while the user is
 * not scrubbing. The other PreviewBar methods hand straight to the delegate.
 */
public class PreviewTimeBar extends DefaultTimeBar implements PreviewBar {

    private final PreviewDelegate delegate;
    private long position;
    private long duration;
    private int scrubberColor = Color.WHITE;
    private final int thumbOffset;

    public PreviewTimeBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        delegate = new PreviewDelegate(this);
        delegate.setPreviewEnabled(true);
        delegate.setAnimationEnabled(true);
        delegate.setAutoHidePreview(true);
        // The scrubber is drawn centred on the position, half its default enabled size to each side.
        thumbOffset = (int) (context.getResources().getDisplayMetrics().density
                * DefaultTimeBar.DEFAULT_SCRUBBER_ENABLED_SIZE_DP / 2f);
        addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                PreviewTimeBar.this.position = position;
                delegate.onScrubStart();
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                PreviewTimeBar.this.position = position;
                delegate.onScrubMove((int) position, true);
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                PreviewTimeBar.this.position = position;
                delegate.onScrubStop();
            }
        });
    }

    @Override
    public void setPosition(long position) {
        super.setPosition(position);
        this.position = position;
        // While the user scrubs, the preview follows the finger, not playback.
        if (!delegate.isUserScrubbing()) {
            delegate.updateProgress((int) position, (int) duration);
        }
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
        this.duration = duration;
        delegate.updateProgress((int) position, (int) duration);
    }

    @Override
    public void setScrubberColor(@ColorInt int scrubberColor) {
        super.setScrubberColor(scrubberColor);
        this.scrubberColor = scrubberColor;
    }

    @Override
    public int getProgress() {
        return (int) position;
    }

    @Override
    public int getMax() {
        return (int) duration;
    }

    @Override
    public int getThumbOffset() {
        return thumbOffset;
    }

    @Override
    public int getScrubberColor() {
        return scrubberColor;
    }

    @Override
    public boolean isShowingPreview() {
        return delegate.isShowingPreview();
    }

    @Override
    public boolean isPreviewEnabled() {
        return delegate.isPreviewEnabled();
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        delegate.setPreviewEnabled(enabled);
    }

    @Override
    public void showPreview() {
        delegate.show();
    }

    @Override
    public void hidePreview() {
        delegate.hide();
    }

    @Override
    public void setAutoHidePreview(boolean autoHide) {
        delegate.setAutoHidePreview(autoHide);
    }

    @Override
    public void setPreviewAnimator(PreviewAnimator animator) {
        delegate.setAnimator(animator);
    }

    @Override
    public void setPreviewAnimationEnabled(boolean enabled) {
        delegate.setAnimationEnabled(enabled);
    }

    @Override
    public void setPreviewLoader(PreviewLoader previewLoader) {
        delegate.setPreviewLoader(previewLoader);
    }

    @Override
    public void setPreviewThumbTint(@ColorInt int color) {
        setScrubberColor(color);
        setPlayedColor(color);
    }

    @Override
    public void setPreviewThumbTintResource(int colorResource) {
        setPreviewThumbTint(ContextCompat.getColor(getContext(), colorResource));
    }

    @Override
    public void attachPreviewView(FrameLayout previewView) {
        delegate.attachPreviewView(previewView);
    }

    @Override
    public void addOnScrubListener(PreviewBar.OnScrubListener listener) {
        delegate.addOnScrubListener(listener);
    }

    @Override
    public void removeOnScrubListener(PreviewBar.OnScrubListener listener) {
        delegate.removeOnScrubListener(listener);
    }

    @Override
    public void addOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) {
        delegate.addOnPreviewVisibilityListener(listener);
    }

    @Override
    public void removeOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) {
        delegate.removeOnPreviewVisibilityListener(listener);
    }
}
