/*
 * Builds a ProfileViewModelImpl for Dagger from eleven dependencies, each held as a provider.
 * createFactory and the constructor only store the providers. get or create forwards them to
 * createInstance, which resolves every provider at that moment and passes the results by position
 * into the view model constructor. Each request therefore yields a new view model. Several field
 * names do not match the types they carry, so the declared types and the argument order are what
 * count.
 */
package com.cydelix.mobile.android.core.presentation.profile.viewmodels;

import com.cydelix.mobile.android.core.domain.repositories.UserService;
import com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.mylanguages.navigation.DisplayMyLanguagesScreenCommand;
import com.cydelix.mobile.android.core.presentation.settings.navigation.SettingsNavigation;
import com.cydelix.mobile.android.core.presentation.moreapps.actions.MoreAppsNavigator;
import com.cydelix.mobile.android.core.presentation.invitefriends.share.InviteFriendsCommand;
import com.cydelix.mobile.android.core.presentation.help.zendesk.ZendeskLauncher;
import com.cydelix.mobile.android.core.presentation.rateapp.prompt.RateAppAction;
import com.cydelix.mobile.android.core.presentation.purchase.navigation.PurchaseNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileViewModelFactory implements Factory {
    /**
     * Supplies the UserService, which is the first argument.
     */
    private final Provider<UserService> userProvider;

    /**
     * Supplies the IsUserPremiumUseCase, which is passed second.
     */
    private final Provider<IsUserPremiumUseCase> languageProvider;

    /**
     * Supplies a plain String, passed third. The compiler checks only that the type is String, so
     * the binding behind this provider decides which text arrives.
     */
    private final Provider<String> appVersionProvider;

    /**
     * Supplies the SettingsNavigation, which is passed fourth.
     */
    private final Provider<SettingsNavigation> settingsProvider;

    /**
     * Supplies the DisplayMyLanguagesScreenCommand, which is passed fifth.
     */
    private final Provider<DisplayMyLanguagesScreenCommand> myLanguagesProvider;

    /**
     * Supplies the MoreAppsNavigator, which is passed sixth.
     */
    private final Provider<MoreAppsNavigator> moreAppsProvider;

    /**
     * Supplies the InviteFriendsCommand, which is passed seventh.
     */
    private final Provider<InviteFriendsCommand> inviteFriendsProvider;

    /**
     * Supplies the ZendeskLauncher, which is passed eighth.
     */
    private final Provider<ZendeskLauncher> getAccessProvider;

    /**
     * Supplies the RateAppAction, which is passed ninth.
     */
    private final Provider<RateAppAction> rateAppProvider;

    /**
     * Supplies the PurchaseNavigator, which is passed tenth.
     */
    private final Provider<PurchaseNavigator> purchaseProvider;

    /**
     * Supplies the BackCommand, which is the last argument.
     */
    private final Provider<BackCommand> hostProvider;

    @Override
    public Object get() {
        return create();
    }

    /**
     * Keeps all eleven providers without calling any of them, so building the factory triggers no
     * dependency construction.
     */
    public ProfileViewModelFactory(Provider<UserService> userProvider,
                                   Provider<IsUserPremiumUseCase> languageProvider,
                                   Provider<String> appVersionProvider,
                                   Provider<SettingsNavigation> settingsProvider,
                                   Provider<DisplayMyLanguagesScreenCommand> myLanguagesProvider,
                                   Provider<MoreAppsNavigator> moreAppsProvider,
                                   Provider<InviteFriendsCommand> inviteFriendsProvider,
                                   Provider<ZendeskLauncher> getAccessProvider,
                                   Provider<RateAppAction> rateAppProvider,
                                   Provider<PurchaseNavigator> purchaseProvider,
                                   Provider<BackCommand> hostProvider) {

        this.userProvider = userProvider;
        this.languageProvider = languageProvider;
        this.appVersionProvider = appVersionProvider;
        this.settingsProvider = settingsProvider;
        this.myLanguagesProvider = myLanguagesProvider;
        this.moreAppsProvider = moreAppsProvider;
        this.inviteFriendsProvider = inviteFriendsProvider;
        this.getAccessProvider = getAccessProvider;
        this.rateAppProvider = rateAppProvider;
        this.purchaseProvider = purchaseProvider;
        this.hostProvider = hostProvider;
    }

    /**
     * Hands the stored providers to createInstance in constructor order; a new view model comes
     * back on each call.
     */
    public ProfileViewModelImpl create() {
        return createInstance(userProvider,
                languageProvider,
                appVersionProvider,
                settingsProvider,
                myLanguagesProvider,
                moreAppsProvider,
                inviteFriendsProvider,
                getAccessProvider,
                rateAppProvider,
                purchaseProvider,
                hostProvider);
    }

    /**
     * Resolves the providers left to right in the listed order. If one get throws, later providers
     * are never asked and no view model is built. The parameter order here must stay in step with
     * the ProfileViewModelImpl constructor.
     */
    public static ProfileViewModelImpl createInstance(
        Provider<UserService> userProvider, Provider<IsUserPremiumUseCase> languageProvider,
        Provider<String> appVersionProvider, Provider<SettingsNavigation> settingsProvider,
        Provider<DisplayMyLanguagesScreenCommand> myLanguagesProvider, Provider<MoreAppsNavigator> moreAppsProvider,
        Provider<InviteFriendsCommand> inviteFriendsProvider, Provider<ZendeskLauncher> getAccessProvider,
        Provider<RateAppAction> rateAppProvider,
        Provider<PurchaseNavigator> purchaseProvider, Provider<BackCommand> hostProvider) {

        return new ProfileViewModelImpl(userProvider.get(),
                languageProvider.get(),
                appVersionProvider.get(),
                settingsProvider.get(),
                myLanguagesProvider.get(),
                moreAppsProvider.get(),
                inviteFriendsProvider.get(),
                getAccessProvider.get(),
                rateAppProvider.get(),
                purchaseProvider.get(),
                hostProvider.get());
    }

    public static ProfileViewModelFactory createFactory(Provider<UserService> userProvider,
                                                        Provider<IsUserPremiumUseCase> languageProvider,
                                                        Provider<String> appVersionProvider,
                                                        Provider<SettingsNavigation> settingsProvider,
                                                        Provider<DisplayMyLanguagesScreenCommand> myLanguagesProvider,
                                                        Provider<MoreAppsNavigator> moreAppsProvider,
                                                        Provider<InviteFriendsCommand> inviteFriendsProvider,
                                                        Provider<ZendeskLauncher> getAccessProvider,
                                                        Provider<RateAppAction> rateAppProvider,
                                                        Provider<PurchaseNavigator> purchaseProvider,
                                                        Provider<BackCommand> hostProvider) {
        // Static entry point that wraps the providers in a new factory, with the argument order
        // mirroring the constructor's.
        return new ProfileViewModelFactory(userProvider, languageProvider, appVersionProvider, settingsProvider, myLanguagesProvider, moreAppsProvider, inviteFriendsProvider, getAccessProvider, rateAppProvider, purchaseProvider, hostProvider);
    }
}
