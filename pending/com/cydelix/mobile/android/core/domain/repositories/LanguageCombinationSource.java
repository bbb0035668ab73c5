package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;

import io.reactivex.j_2;

/**
 * Holds the language combination the app currently works with, read once, set, or watched over
 * time.
 */
public interface LanguageCombinationSource {
    j_2<LanguageCombination> getCurrent();

    io.reactivex.x<LanguageCombination> setCurrent(LanguageCombination combination);

    io.reactivex.o<LanguageCombination> observeCurrent();
}
