package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;

import io.reactivex.Single;

/**
 * An use case that can fetch the current language combination.
 */
public interface LanguageCombinationUseCase {
    /**
     * @return the current language combination.
     */
    Single<LanguageCombination> fetchLanguageCombinations();
}
