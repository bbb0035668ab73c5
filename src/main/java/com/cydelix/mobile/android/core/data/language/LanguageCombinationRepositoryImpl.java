/*
 * Repository backed by one Preference: reads go through asMaybe, and writes go through save, which
 * wraps persist in a Single.
 */
package com.cydelix.mobile.android.core.data.language;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.common.rx.RxPreferenceKt;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;

import io.reactivex.Maybe;
import io.reactivex.Single;

public class LanguageCombinationRepositoryImpl implements LanguageCombinationRepository {

  private final Preference<LanguageCombination> store;

  LanguageCombinationRepositoryImpl(Preference<LanguageCombination> store) {
    this.store = store;
  }

  /**
   * Delegates to asMaybe, which turns the stored preference into a Maybe.
   */
  @Override
  public Maybe<LanguageCombination> observeAll() {
    return RxPreferenceKt.asMaybe(store);
  }

  @Override
  public Single<LanguageCombination> save(LanguageCombination languageCombination) {
    // fromCallable defers the write until subscription, so nothing is stored if the Single is
    // never subscribed, and each subscription writes again. An exception from set arrives as an
    // onError.
    return Single.fromCallable(() -> persist(languageCombination));
  }

  private LanguageCombination persist(LanguageCombination combination) throws Exception {
    store.set(combination);
    return combination;
  }
}
