/*
 * Dagger factory for ZendeskLauncherImpl, whose constructor is package-private. It holds providers
 * for the Context, the language combination use case, the user use case and the NavigationEvents
 * object, and create and the constructor only store them. get goes through createLauncher to the
 * static newInstance, which reads each provider once in that order and builds a new launcher, so
 * every get gives a separate instance.
 */
package com.cydelix.mobile.android.core.presentation.help.zendesk;

import android.content.Context;

import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

public final class ZendeskLauncherFactory implements dagger.internal.Factory {
    /**
     * Context handed to the launcher, which later uses it to show the help-center activity.
     */
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<LanguageCombinationUseCase> languageRepositoryProvider;

    private final javax.inject.Provider<GetUserUseCase> userRepositoryProvider;

    private final javax.inject.Provider<NavigationEvents> appStorageProvider;

    /**
     * The Factory is raw, so the result is typed Object; createLauncher gives the concrete type.
     */
    @Override
    public Object get() {
        return createLauncher();
    }

    public ZendeskLauncherFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LanguageCombinationUseCase> languageRepositoryProvider, javax.inject.Provider<GetUserUseCase> userRepositoryProvider, javax.inject.Provider<NavigationEvents> appStorageProvider) {

        this.contextProvider = contextProvider;
        this.languageRepositoryProvider = languageRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.appStorageProvider = appStorageProvider;
    }

    public ZendeskLauncherImpl createLauncher() {
        return newInstance(contextProvider, languageRepositoryProvider, userRepositoryProvider, appStorageProvider);
    }

    public static ZendeskLauncherImpl newInstance(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LanguageCombinationUseCase> languageRepositoryProvider, javax.inject.Provider<GetUserUseCase> userRepositoryProvider, javax.inject.Provider<NavigationEvents> appStorageProvider) {
        // Only these four dependencies are resolved here; the Zendesk SDK is not touched until the
        // launcher is run.
        return new ZendeskLauncherImpl(contextProvider.get(), languageRepositoryProvider.get(), userRepositoryProvider.get(), appStorageProvider.get());
    }

    public static ZendeskLauncherFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LanguageCombinationUseCase> languageRepositoryProvider, javax.inject.Provider<GetUserUseCase> userRepositoryProvider, javax.inject.Provider<NavigationEvents> appStorageProvider) {
        return new ZendeskLauncherFactory(contextProvider, languageRepositoryProvider, userRepositoryProvider, appStorageProvider);
    }
}
