/*
 * Provides the app's current language combination and lets callers replace it. Reading first asks
 * the language store. When that read errors or is empty, it falls back to a combination that a
 * subclass builds from the provider's locale. Writing saves through the language store and then
 * copies the combination's locale into the locale store. A successful setCurrent is also pushed to
 * observeCurrent subscribers. Subclasses supply only the fallback, through loadCombination.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.common.util.LocaleUtils;
import com.cydelix.mobile.android.core.data.language.LanguageCombinationRepository;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.data.locale.local.LocaleStore;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Locale;

public abstract class BaseLanguageCombinationRepository implements LanguageCombinationSource {
    private final LocaleProvider statisticsStore;
    private final LocaleStore cacheStore;
    protected final AuthService combinationSource;
    protected final LanguageCombinationRepository languageStore;

    /**
     * Hot stream behind observeCurrent. It has no replay, so a subscriber sees only combinations
     * set after it subscribed.
     */
    private final io.reactivex.subjects.PublishSubject<LanguageCombination> combinationSubject = io.reactivex.subjects.PublishSubject.create();

    BaseLanguageCombinationRepository(LocaleProvider statisticsStore,
                                      LocaleStore cacheStore,
                                      AuthService serviceCombinationDataSource,
                                      LanguageCombinationRepository languageStore) {
        this.statisticsStore = statisticsStore;
        this.cacheStore = cacheStore;
        this.combinationSource = serviceCombinationDataSource;
        this.languageStore = languageStore;
    }

    @Override
    public Maybe<LanguageCombination> getCurrent() {
        // The locale is read and loadCombination is called when getCurrent is called, not on
        // subscription. The same fallback serves both the error case and the empty case.
        MaybeSource<LanguageCombination> fallback = loadCombination(statisticsStore.getLocale());
        return languageStore.observeAll()
                .onErrorResumeNext(fallback)
                .switchIfEmpty(fallback);
    }

    @Override
    public Single<LanguageCombination> setCurrent(final LanguageCombination
                                                     languageCombination) {
        // Only setCurrent notifies observers, and only after the save succeeds. Calling
        // storeCombination directly changes storage without emitting anything.
        return storeCombination(languageCombination)
                .doAfterSuccess(combinationSubject::onNext);
    }

    public Single<LanguageCombination> storeCombination(LanguageCombination
                                                           languageCombination) {
        // The map step runs only after a successful save, so the locale store never receives the
        // locale of a combination that failed to save.
        return languageStore.save(languageCombination)
                .map(this::saveCombination);
    }

    private LanguageCombination saveCombination(LanguageCombination combination) throws Exception {
        cacheStore.setLocale(LocaleUtils.toLocale(combination.getLocale()));
        return combination;
    }

    @Override
    public Observable<LanguageCombination> observeCurrent() {
        return combinationSubject;
    }

    protected abstract MaybeSource<LanguageCombination> loadCombination(Locale locale);
}
