package com.cydelix.mobile.android.core.presentation.hispaniconboarding.models

/**
 * The last onboarding page; it carries no data, its screen gets what it shows from its view model.
 */
object HispanicOnboardingFinalPageModel : HispanicOnboardingPageModel()
