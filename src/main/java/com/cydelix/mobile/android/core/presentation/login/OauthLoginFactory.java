/*
 * Builds LogoutUseCaseImpl objects for dependency injection from seven stored providers, two of
 * which supply the same type, SocialLoginFlow. The constructor and create only store the
 * providers. get goes through build to newInstance, which calls each provider's get once and hands
 * the results to the LogoutUseCaseImpl constructor, so each get returns a new object.
 */
package com.cydelix.mobile.android.core.presentation.login;

import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.domain.push.PushProvider;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.ResetTask;
import com.cydelix.mobile.android.core.presentation.login.oauth.SocialLoginFlow;
import com.cydelix.mobile.android.core.presentation.utils.CrashReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OauthLoginFactory implements Factory {
  private final Provider<AuthService> session;

  /**
   * primaryOauth and secondaryOauth share a type, so the compiler cannot catch them being swapped;
   * their order in the constructor, create and newInstance decides which SocialLoginFlow fills
   * which LogoutUseCaseImpl parameter.
   */
  private final Provider<SocialLoginFlow> primaryOauth;

  private final Provider<SocialLoginFlow> secondaryOauth;

  private final Provider<ResetTask> preferences;

  private final Provider<PushProvider> settings;

  private final Provider<CrashReporter> resources;

  private final Provider<Tracker> tracker;

  public OauthLoginFactory(
      Provider<AuthService> session,
      Provider<SocialLoginFlow> primaryOauth,
      Provider<SocialLoginFlow> secondaryOauth,
      Provider<ResetTask> preferences,
      Provider<PushProvider> settings,
      Provider<CrashReporter> resources,
      Provider<Tracker> tracker) {
    this.session = session;
    this.primaryOauth = primaryOauth;
    this.secondaryOauth = secondaryOauth;
    this.preferences = preferences;
    this.settings = settings;
    this.resources = resources;
    this.tracker = tracker;
  }

  @Override
  public Object get() {
    return build();
  }

  public LogoutUseCaseImpl build() {
    return newInstance(
        session, primaryOauth, secondaryOauth, preferences, settings, resources, tracker);
  }

  public static LogoutUseCaseImpl newInstance(
      Provider<AuthService> session,
      Provider<SocialLoginFlow> primaryOauth,
      Provider<SocialLoginFlow> secondaryOauth,
      Provider<ResetTask> preferences,
      Provider<PushProvider> settings,
      Provider<CrashReporter> resources,
      Provider<Tracker> tracker) {
    // The two SocialLoginFlow providers are called separately, so whether the two arguments are
    // one object or two depends on how each provider is bound.
    return new LogoutUseCaseImpl(
        session.get(),
        primaryOauth.get(),
        secondaryOauth.get(),
        preferences.get(),
        settings.get(),
        resources.get(),
        tracker.get());
  }

  public static OauthLoginFactory create(
      Provider<AuthService> session,
      Provider<SocialLoginFlow> primaryOauth,
      Provider<SocialLoginFlow> secondaryOauth,
      Provider<ResetTask> preferences,
      Provider<PushProvider> settings,
      Provider<CrashReporter> resources,
      Provider<Tracker> tracker) {
    return new OauthLoginFactory(
        session, primaryOauth, secondaryOauth, preferences, settings, resources, tracker);
  }
}
