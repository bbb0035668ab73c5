/*
 * Builds looping horizontal drift animations for the cloud views on the review list screen. The
 * public method picks a per-cloud builder by CloudPosition, where each builder fixes the drift
 * distance, direction and duration, and then applies the interpolator, infinite repeat and reverse
 * mode that all clouds share.
 */
package com.cydelix.mobile.android.core.presentation.reviewitemlist.views.animation;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.cydelix.mobile.android.core.common.device.DensityUtils;

public class CloudAnimations {

    /**
     * Selects which drift settings createAnimation uses; a new constant also needs a new case
     * there, or it falls into the exception branch.
     */
    public enum CloudPosition {
        TOP_LEFT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
    }

    /**
     * Passing a null cloudPosition throws a NullPointerException at the switch, before any
     * animation is built.
     */
    public static Animation createAnimation(CloudPosition cloudPosition, Context context) {
        final Animation animation;

        switch (cloudPosition) {
            case TOP_LEFT:
                animation = createTopLeftAnimation(context);
                break;
            case BOTTOM_LEFT:
                animation = createBottomLeftAnimation(context);
                break;
            case BOTTOM_RIGHT:
                animation = createBottomRightAnimation(context);
                break;
            default:
                throw new IllegalArgumentException("Cannot create animation for cloud: " + cloudPosition.name());
        }

        // some default values
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        // INFINITE with REVERSE makes each cloud move out and back forever: with 4400 ms per leg,
        // the bottom right cloud takes 8800 ms per full cycle.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);

        return animation;
    }

    private static Animation createBottomRightAnimation(Context context) {
        // Moves right on the x axis only, from 0 to 20f passed through DensityUtils.toPixels; the
        // y values stay 0.
        final Animation animation = new TranslateAnimation(0, DensityUtils.toPixels(20f, context), 0, 0);
        animation.setDuration(4400);
        return animation;
    }

    private static Animation createBottomLeftAnimation(Context context) {
        // The negated distance makes this cloud drift left while the bottom right one drifts
        // right.
        final Animation animation = new TranslateAnimation(0, -DensityUtils.toPixels(20f, context), 0, 0);
        animation.setDuration(5000);
        return animation;
    }

    private static Animation createTopLeftAnimation(Context context) {
        // Half the distance of the bottom clouds and the shortest duration, so the clouds drift
        // out of step with one another.
        final Animation animation = new TranslateAnimation(0, DensityUtils.toPixels(10f, context), 0, 0);
        animation.setDuration(4000);
        return animation;
    }

}
