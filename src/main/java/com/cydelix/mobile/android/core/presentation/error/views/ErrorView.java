/*
 * A vertical, centered LinearLayout that inflates its error layout into itself and exposes only
 * the retry button's click handler to callers.
 */
package com.cydelix.mobile.android.core.presentation.error.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.cydelix.mobile.android.da.R;

/**
 * The error state of a screen: a message and a retry button.
 */
public class ErrorView extends LinearLayout {

    private final View retryButton;

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Passing this as root attaches the inflated children here, so the findViewById below can
        // find the retry button.
        inflate(context, R.layout.error_view, this);
        retryButton = findViewById(R.id.error_view_retry_button);
    }

    public void setOnRetryButtonClickListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }
}
