/*
 * Dagger factory for ReminderJob. get() goes through provideReminderJob, which resolves all four
 * providers at call time and builds a new job on every call.
 */
package com.cydelix.mobile.android.core.presentation.notification;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.domain.tracking.LocalNotificationEvents;
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReminderJobFactory implements Factory<ReminderJob> {
  /**
   * Supplies the logged-in Preference that the job checks before posting.
   */
  private final Provider<Preference<Boolean>> loggedInProvider;
  private final Provider<LocalNotificationEvents> tracker;
  /**
   * Supplies the LanguageCombinationUseCase whose fetchLanguageCombinations result the job zips
   * with the user.
   */
  private final Provider<LanguageCombinationUseCase> preferences;
  /**
   * Supplies the GetUserUseCase that the job reads the first name from.
   */
  private final Provider<GetUserUseCase> combinationProvider;

  public ReminderJobFactory(Provider<Preference<Boolean>> loggedInProvider,
                            Provider<LocalNotificationEvents> tracker,
                            Provider<LanguageCombinationUseCase> preferences,
                            Provider<GetUserUseCase> combinationProvider) {
    this.loggedInProvider = loggedInProvider;
    this.tracker = tracker;
    this.preferences = preferences;
    this.combinationProvider = combinationProvider;
  }

  @Override
  public ReminderJob get() {
    // The four providers go in the constructor's order: preference, tracker, language-combination
    // use case, user use case.
    return provideReminderJob(loggedInProvider, tracker, preferences, combinationProvider);
  }

  public static ReminderJobFactory create(Provider<Preference<Boolean>> loggedInProvider,
                                        Provider<LocalNotificationEvents> tracker,
                                        Provider<LanguageCombinationUseCase> preferences,
                                        Provider<GetUserUseCase> combinationProvider) {
    return new ReminderJobFactory(loggedInProvider, tracker, preferences, combinationProvider);
  }

  public static ReminderJob provideReminderJob(Provider<Preference<Boolean>> loggedInProvider,
                                               Provider<LocalNotificationEvents> tracker,
                                               Provider<LanguageCombinationUseCase> preferences,
                                               Provider<GetUserUseCase> combinationProvider) {
    // The job receives the Preference object itself, not its value, and calls get() on it each
    // time it runs, so it reads the logged-in value current at that moment.
    return new ReminderJob(loggedInProvider.get(),tracker.get(), preferences.get(),
        combinationProvider.get());
  }
}
