/*
 * Builds the fallback language combination for the base repository. It creates a combination from
 * the given locale and sets its language to LocaleUtils.toUpperIso3 of the configured flavor
 * string.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.common.util.LocaleUtils;
import com.cydelix.mobile.android.core.data.language.LanguageCombinationRepository;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.data.locale.local.LocaleStore;
import com.cydelix.mobile.android.core.domain.utils.LanguageCombinationFactory;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import java.util.Locale;

public class OlaLanguageCombinationRepository extends BaseLanguageCombinationRepository {
    /**
     * Raw flavor string from construction. It is converted on every fallback build, not once.
     */
    private final String flavor;

    OlaLanguageCombinationRepository(LocaleProvider statisticsStore,
                                     LocaleStore cacheStore,
                                     AuthService olaCombinationDataSource,
                                     LanguageCombinationRepository languageStore,
                                     String flavor) {
        super(statisticsStore, cacheStore, olaCombinationDataSource, languageStore);
        this.flavor = flavor;
    }

    @Override
    protected MaybeSource<LanguageCombination> loadCombination(Locale locale) {
        // fromCallable defers the build until subscription, so an unsupported flavor reaches the
        // caller as an onError rather than a throw from getCurrent. A null result would complete
        // the Maybe empty.
        return Maybe.fromCallable(
                () -> createCombination(locale)
        );
    }

    private LanguageCombination createCombination(Locale locale) throws Exception {
        return LanguageCombinationFactory.createLanguageCombination(locale)
                .withLanguage(getOlaFlavor());
    }

    private String getOlaFlavor() {
        String flavor = LocaleUtils.toUpperIso3(this.flavor);
        // A null conversion marks the flavor as unsupported, and the build then ends with an
        // IllegalArgumentException.
        if (flavor != null) return flavor;
        throw new IllegalArgumentException("This OLA cannot handle flavor: " + this.flavor);
    }
}
