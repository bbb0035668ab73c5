/*
 * Contract for reading, replacing and watching the current language combination, returning RxJava
 * Maybe, Single and Observable streams respectively.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;

import io.reactivex.Maybe;

public interface LanguageCombinationSource {
    Maybe<LanguageCombination> getCurrent();

    io.reactivex.Single<LanguageCombination> setCurrent(LanguageCombination combination);

    io.reactivex.Observable<LanguageCombination> observeCurrent();
}
