/*
 * A sealed base for onboarding page models, so page kinds can be matched exhaustively.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.models

sealed class HispanicOnboardingPageModel
