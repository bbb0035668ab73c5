package com.cydelix.mobile.android.core.presentation.base.navigation;

/**
 * Interface that is meant to be used to handle back press events before the page is popped, pages that are
 * implementing it will be able to intercept the back press event instead of the page being popped.
 */
public interface BackPressHandler {

    /**
     * Call this in {@link Navigator#goBack()}, a result of true means that back was handled.
     * A result of false means back should continue as normal.
     *
     * @return false if default back button behavior should occur, true if back was handled
     */
    boolean onBackPressed();

}
