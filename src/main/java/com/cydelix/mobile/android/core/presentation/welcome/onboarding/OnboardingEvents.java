/*
 * Two tracking hooks for the onboarding flow, with no arguments or results.
 */
package com.cydelix.mobile.android.core.presentation.welcome.onboarding;

public interface OnboardingEvents {
    void trackOnboardingStarted();

    void trackLanguageSelected();
}
