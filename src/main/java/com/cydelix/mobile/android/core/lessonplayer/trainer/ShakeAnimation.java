/*
 * Shakes a view sideways: the horizontal offset follows a sine of the decelerating interpolated
 * time, and the offset is not kept after the animation ends.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class ShakeAnimation extends Animation
{
    private float m_amplitude = 10.0f;
    private int   m_cycles    = 8;

    public ShakeAnimation(final float amplitude, final int cycles)
    {
        super();
        this.m_amplitude = amplitude;
        this.m_cycles = cycles;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight)
    {
        super.initialize(width, height, parentWidth, parentHeight);
        setInterpolator(new DecelerateInterpolator());
        setFillAfter(false);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation)
    {
        final Matrix matrix = transformation.getMatrix();
        matrix.setScale(interpolatedTime, interpolatedTime);
        final float y = 0.0f;
        // The offset is sin(cycles·t·π)·amplitude; with 8 cycles and amplitude 10, t = 1/16 gives
        // sin(π/2)·10 = 10, and t = 0.5 gives sin(4π) = 0.
        final float x = (float)Math.sin(m_cycles * interpolatedTime * Math.PI) * m_amplitude;
        matrix.setTranslate(x, y);
    }
}
