/*
 * Builds ShowInviteFriendsCommand instances for injection by resolving a Boolean display flag and
 * a Navigator from their providers and passing them to the package-private constructor. Each get()
 * resolves both providers again and returns a new command.
 */
package com.cydelix.mobile.android.core.presentation.invitefriends.share;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory which creates a Show Invite Friends Command instance.
 */
public final class ShowInviteFriendsCommandFactory implements Factory<ShowInviteFriendsCommand> {
  private final Provider<Boolean> showInDetailViewProvider;

  private final Provider<Navigator> navigatorProvider;

  public ShowInviteFriendsCommandFactory(Provider<Boolean> showInDetailViewProvider,
      Provider<Navigator> navigatorProvider) {
    this.showInDetailViewProvider = showInDetailViewProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ShowInviteFriendsCommand get() {
    return provideInstance();
  }

  public ShowInviteFriendsCommand provideInstance() {
    return newInstance(showInDetailViewProvider, navigatorProvider);
  }

  public static ShowInviteFriendsCommand newInstance(
      Provider<Boolean> showInDetailViewProvider, Provider<Navigator> navigatorProvider) {
    // The Boolean from the provider is unboxed into the constructor's primitive parameter, so a
    // null flag fails here with a NullPointerException. The flag is resolved before the navigator.
    return new ShowInviteFriendsCommand(showInDetailViewProvider.get(), navigatorProvider.get());
  }

  public static ShowInviteFriendsCommandFactory create(
      Provider<Boolean> showInDetailViewProvider, Provider<Navigator> navigatorProvider) {
    return new ShowInviteFriendsCommandFactory(showInDetailViewProvider, navigatorProvider);
  }
}
