/*
 * Static helpers that inject six collaborators into a FunnelSpinningGlobeScreen by assigning its
 * fields directly, one field per setter, so those fields must stay visible to this package.
 */
package com.cydelix.mobile.android.core.presentation.funnel.screens;

import com.cydelix.mobile.android.core.domain.repositories.LessonRepository;
import com.cydelix.mobile.android.core.domain.tracking.OnboardingTrackingSource;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.lessonplayer.demo.LessonStarter;
import com.cydelix.mobile.android.core.lessonplayer.demo.StartDemoLessonPlayerCommand;
import com.cydelix.mobile.android.core.presentation.registration.navigation.RegistrationNavigator;

public final class FunnelSpinningGlobeScreenFieldSetters {
  public static void setLanguageRepository(FunnelSpinningGlobeScreen instance,
      LanguageCombinationUseCase languageRepository) {
    instance.languageCombinationProvider = languageRepository;
  }

  public static void setUserRepository(FunnelSpinningGlobeScreen instance,
      LessonRepository userRepository) {
    // The LessonRepository parameter is stored in the field tutorialRepository.
    instance.tutorialRepository = userRepository;
  }

  public static void setLessonPlayerRouter(FunnelSpinningGlobeScreen instance,
      LessonStarter lessonPlayerRouter) {
    // The LessonStarter goes to lessonPlayerNavigator, while the separate setLessonStarter below
    // fills the field named lessonStarter with a StartDemoLessonPlayerCommand.
    instance.lessonPlayerNavigator = lessonPlayerRouter;
  }

  public static void setLessonStarter(FunnelSpinningGlobeScreen instance,
      StartDemoLessonPlayerCommand lessonStarter) {
    instance.lessonStarter = lessonStarter;
  }

  public static void setRegistrationNavigator(FunnelSpinningGlobeScreen instance,
      RegistrationNavigator registrationNavigator) {
    // The registration navigator is stored in the field funnelNavigator.
    instance.funnelNavigator = registrationNavigator;
  }

  public static void setFunnelTracker(FunnelSpinningGlobeScreen instance,
      OnboardingTrackingSource funnelTracker) {
    // The onboarding tracker is stored in the field progressTracker.
    instance.progressTracker = funnelTracker;
  }
}
