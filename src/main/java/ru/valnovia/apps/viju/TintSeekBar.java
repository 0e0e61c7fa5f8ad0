/*
 * A SeekBar that hands tick-mark setup and drawing to a SeekBarTintHelper and keeps the tick mark
 * in step with the bar's drawable state.
 */
package ru.valnovia.apps.viju;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class TintSeekBar extends SeekBar {
    public final SeekBarTintHelper helper;

    public TintSeekBar(Context context, AttributeSet attrs) {
        // Uses the seekBarStyle theme attribute as the default style, and the helper then reads
        // attrs with that same attribute.
        super(context, attrs, R.attr.seekBarStyle);
        ThemeChecker.verify(this, getContext());

        helper = new SeekBarTintHelper(this);
        helper.init(attrs, R.attr.seekBarStyle);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarTintHelper helper = this.helper;
        Drawable tickMark = helper.tickMark;
        // Invalidates only when setState reports a change, so a state that does not change causes
        // no redraw.
        if (tickMark != null && tickMark.isStateful() && tickMark.setState(helper.view.getDrawableState())) {
            helper.view.invalidateDrawable(tickMark);
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable tickMark = helper.tickMark;
        if (tickMark != null) {
            // Skips any running state animation on the tick mark, as super does for the bar's own
            // drawables.
            tickMark.jumpToCurrentState();
        }
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The helper draws after super.onDraw, so its output lands over the bar.
        helper.draw(canvas);
    }

}
