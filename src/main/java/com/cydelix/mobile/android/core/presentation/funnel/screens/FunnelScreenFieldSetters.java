/*
 * Static helpers that inject the language combination use case and the onboarding tracker into a
 * FunnelQuestionnaireScreen by assigning its fields directly, so those fields must stay visible to
 * this package.
 */
package com.cydelix.mobile.android.core.presentation.funnel.screens;

import com.cydelix.mobile.android.core.domain.tracking.OnboardingTrackingSource;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

public final class FunnelScreenFieldSetters {
  public static void setLanguageRepository(FunnelQuestionnaireScreen instance,
      LanguageCombinationUseCase languageRepository) {
    instance.getLanguageCombinationUseCase = languageRepository;
  }

  public static void setFunnelTracker(FunnelQuestionnaireScreen instance, OnboardingTrackingSource funnelTracker) {
    instance.funnelEvents = funnelTracker;
  }
}
