/*
 * Gives the base language-combination repository a way to build a combination from a locale. It
 * passes all four collaborators straight to the superclass and overrides only the load step.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.data.language.LanguageCombinationRepository;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.data.locale.local.LocaleStore;
import com.cydelix.mobile.android.core.domain.utils.LanguageCombinationFactory;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import java.util.Locale;

public class LanguageCombinationLoader extends BaseLanguageCombinationRepository {

    LanguageCombinationLoader(
        LocaleProvider languageProvider,
        LocaleStore languageStore,
        AuthService sessionSource,
        LanguageCombinationRepository languageCombinationRepository
    ) {
        super(languageProvider, languageStore, sessionSource, languageCombinationRepository);
    }

    @Override
    protected MaybeSource<LanguageCombination> loadCombination(final Locale languageCode) {
        // fromCallable defers the factory call until subscription. A thrown exception becomes an
        // error signal, and in RxJava 2 a null result completes the Maybe empty instead of
        // emitting.
        return Maybe.fromCallable(() -> createCombination(languageCode));
    }

    private static LanguageCombination createCombination(final Locale languageCode) throws Exception {
        return LanguageCombinationFactory.createLanguageCombination(languageCode);
    }
}
