/*
 * Implements LanguageCombinationUseCase by delegating to a LanguageCombinationSource and exposing
 * its current combination as a Single.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;

import io.reactivex.Single;

public class LanguageCombinationUseCaseImpl implements LanguageCombinationUseCase {
    private final LanguageCombinationSource languageCombinationSource;

    public LanguageCombinationUseCaseImpl(LanguageCombinationSource languageCombinationSource) {
        this.languageCombinationSource = languageCombinationSource;
    }

    @Override
    public Single<LanguageCombination> fetchLanguageCombinations() {
        // Each call asks the source anew, and nothing is cached here.
        return languageCombinationSource.getCurrent().toSingle();
    }
}
