/*
 * Builds a new ExecuteCommandWithLanguageCombinationUseCaseImpl on each request from one
 * DisplayAlertCommand, one LanguageCombinationUseCase and one StoreLanguageCombinationUseCase
 * taken from injected providers. A request runs get, then provideInstance, then the static
 * newInstance, and newInstance does the provider lookups. create only wraps the three providers
 * and resolves nothing until get is called.
 */
package com.cydelix.mobile.android.core.presentation.base.factories;

import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCase;
import com.cydelix.mobile.android.core.presentation.base.navigation.DisplayAlertCommand;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<ExecuteCommandWithLanguageCombinationUseCaseImpl> {
    /**
     * The providers are kept unresolved, so dependencies are looked up on every get rather than
     * once at construction.
     */
    private final Provider<DisplayAlertCommand> firstProvider;
    private final Provider<LanguageCombinationUseCase> secondProvider;
    private final Provider<StoreLanguageCombinationUseCase> thirdProvider;

    @Override
    public ExecuteCommandWithLanguageCombinationUseCaseImpl get() {
        return provideInstance();
    }

    public PresenterFactory(Provider<DisplayAlertCommand> firstProvider,
                            Provider<LanguageCombinationUseCase> secondProvider,
                            Provider<StoreLanguageCombinationUseCase> thirdProvider) {
      this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public ExecuteCommandWithLanguageCombinationUseCaseImpl provideInstance() {
        return newInstance(firstProvider,
              secondProvider,
              thirdProvider);
    }

    /**
     * Resolves each provider at call time, in argument order. Whether dependencies are shared
     * therefore depends on how the providers are scoped. This class keeps no instance of its own
     * and returns a fresh object on each call.
     */
    public static ExecuteCommandWithLanguageCombinationUseCaseImpl newInstance(
          Provider<DisplayAlertCommand> firstProvider,
          Provider<LanguageCombinationUseCase> secondProvider,
          Provider<StoreLanguageCombinationUseCase> thirdProvider) {
        return new ExecuteCommandWithLanguageCombinationUseCaseImpl(firstProvider.get(),
              secondProvider.get(),
              thirdProvider.get());
    }

    public static PresenterFactory create(Provider<DisplayAlertCommand> firstProvider,
                                                   Provider<LanguageCombinationUseCase> secondProvider,
                                                   Provider<StoreLanguageCombinationUseCase> thirdProvider) {
        return new PresenterFactory(firstProvider,
              secondProvider,
              thirdProvider);
    }
}
