/*
 * Builds InviteFriendsViewModelImpl instances for injection from seven providers: the context, the
 * back command, the email, SMS and Google+ share commands, the language combination use case and
 * the screen tracker. get() delegates to provideInstance(), which passes the stored providers to
 * the static newInstance(). That method resolves each provider in constructor order and returns a
 * new view model, so every get() yields a separate instance.
 */
package com.cydelix.mobile.android.core.presentation.invitefriends.viewmodels;

import android.content.Context;

import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.invitefriends.share.ShareCommand;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InviteFriendsViewModelImpl_Factory implements Factory<InviteFriendsViewModelImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<BackCommand> navigatorProvider;

  /**
   * The three share command providers have the same type, so only their position tells them apart:
   * email, then SMS, then Google+, in every constructor and method here.
   */
  private final Provider<ShareCommand> emailCommandProvider;

  private final Provider<ShareCommand> smsCommandProvider;

  private final Provider<ShareCommand> googlePlusCommandProvider;

  private final Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider;

  private final Provider<NavigationEvents> screenTrackerProvider;

  /**
   * Providers are stored unresolved; nothing is fetched until a view model is built.
   */
  public InviteFriendsViewModelImpl_Factory(Provider<Context> contextProvider,
      Provider<BackCommand> navigatorProvider,
      Provider<ShareCommand> emailCommandProvider,
      Provider<ShareCommand> smsCommandProvider,
      Provider<ShareCommand> googlePlusCommandProvider,
      Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
      Provider<NavigationEvents> screenTrackerProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.emailCommandProvider = emailCommandProvider;
    this.smsCommandProvider = smsCommandProvider;
    this.googlePlusCommandProvider = googlePlusCommandProvider;
    this.languageCombinationUseCaseProvider = languageCombinationUseCaseProvider;
    this.screenTrackerProvider = screenTrackerProvider;
  }

  @Override
  public InviteFriendsViewModelImpl get() {
    return provideInstance();
  }

  public InviteFriendsViewModelImpl provideInstance() {
    return newInstance(contextProvider, navigatorProvider, emailCommandProvider, smsCommandProvider,
        googlePlusCommandProvider, languageCombinationUseCaseProvider, screenTrackerProvider);
  }

  /**
   * Usable without a factory instance, for example to build one view model directly from
   * providers.
   */
  public static InviteFriendsViewModelImpl newInstance(Provider<Context> contextProvider,
      Provider<BackCommand> navigatorProvider, Provider<ShareCommand> emailCommandProvider,
      Provider<ShareCommand> smsCommandProvider, Provider<ShareCommand> googlePlusCommandProvider,
      Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
      Provider<NavigationEvents> screenTrackerProvider) {
    // Argument order must match the view model's constructor exactly. Swapping any two share
    // command providers would still compile but would send a button to the wrong channel.
    return new InviteFriendsViewModelImpl(contextProvider.get(), navigatorProvider.get(), emailCommandProvider.get(), smsCommandProvider.get(), googlePlusCommandProvider.get(), languageCombinationUseCaseProvider.get(), screenTrackerProvider.get());
  }

  /**
   * Static builder for a factory that keeps these providers; it resolves none of them.
   */
  public static InviteFriendsViewModelImpl_Factory create(Provider<Context> contextProvider,
      Provider<BackCommand> navigatorProvider, Provider<ShareCommand> emailCommandProvider,
      Provider<ShareCommand> smsCommandProvider, Provider<ShareCommand> googlePlusCommandProvider,
      Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
      Provider<NavigationEvents> screenTrackerProvider) {
    return new InviteFriendsViewModelImpl_Factory(contextProvider, navigatorProvider, emailCommandProvider, smsCommandProvider, googlePlusCommandProvider, languageCombinationUseCaseProvider, screenTrackerProvider);
  }
}
