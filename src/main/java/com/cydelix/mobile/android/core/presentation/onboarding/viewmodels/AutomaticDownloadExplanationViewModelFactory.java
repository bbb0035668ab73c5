/*
 * Builds an AutomaticDownloadExplanationViewModelImpl for Dagger from four dependencies held as
 * providers. createFactory stores the providers, and get or create forwards them to
 * createInstance. createInstance resolves each provider and calls the constructor, so every
 * request yields a new view model with freshly resolved dependencies. The constructor takes its
 * arguments by position in this order: BackCommand, SettingsNavigation, NavigationEvents,
 * Analytics.
 */
package com.cydelix.mobile.android.core.presentation.onboarding.viewmodels;

import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.domain.events.Analytics;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.settings.navigation.SettingsNavigation;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AutomaticDownloadExplanationViewModelFactory implements Factory {
    /**
     * Supplies the BackCommand, which is the first constructor argument.
     */
    private final Provider<BackCommand> hostProvider;

    /**
     * Supplies the SettingsNavigation, which is passed second.
     */
    private final Provider<SettingsNavigation> settingsProvider;

    /**
     * Supplies the NavigationEvents, which is passed third.
     */
    private final Provider<NavigationEvents> appConfigProvider;

    /**
     * Supplies the Analytics, which is passed fourth.
     */
    private final Provider<Analytics> downloadSettingsProvider;

    @Override
    public Object get() {
        return create();
    }

    public AutomaticDownloadExplanationViewModelFactory(Provider<BackCommand> hostProvider,
                                                        Provider<SettingsNavigation> settingsProvider,
                                                        Provider<NavigationEvents> appConfigProvider,
                                                        Provider<Analytics> downloadSettingsProvider) {

        this.hostProvider = hostProvider;
        this.settingsProvider = settingsProvider;
        this.appConfigProvider = appConfigProvider;
        this.downloadSettingsProvider = downloadSettingsProvider;
    }

    public AutomaticDownloadExplanationViewModelImpl create() {
        return createInstance(hostProvider,
                settingsProvider,
                appConfigProvider,
                downloadSettingsProvider);
    }

    /**
     * Static, so callers holding providers can build a view model without a factory. The providers
     * are resolved left to right, and an exception from any get stops construction before the view
     * model exists.
     */
    public static AutomaticDownloadExplanationViewModelImpl createInstance(
            Provider<BackCommand> hostProvider, Provider<SettingsNavigation> settingsProvider,
            Provider<NavigationEvents> appConfigProvider, Provider<Analytics> downloadSettingsProvider) {

        return new AutomaticDownloadExplanationViewModelImpl(
                hostProvider.get(),
                settingsProvider.get(),
                appConfigProvider.get(),
                downloadSettingsProvider.get());
    }

    public static AutomaticDownloadExplanationViewModelFactory createFactory(Provider<BackCommand> hostProvider,
                                                                             Provider<SettingsNavigation> settingsProvider,
                                                                             Provider<NavigationEvents> appConfigProvider,
                                                                             Provider<Analytics> downloadSettingsProvider) {

        // Only stores the providers; nothing is resolved until create or get runs.
        return new AutomaticDownloadExplanationViewModelFactory(hostProvider, settingsProvider, appConfigProvider, downloadSettingsProvider);
    }
}
