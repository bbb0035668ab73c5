package com.cydelix.mobile.android.core.data.language;

import com.a.a.a.f;
import com.cydelix.mobile.android.core.common.rx.RxPreferenceKt;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;

import io.reactivex.j_2;
import io.reactivex.x;

public class LanguageCombinationRepositoryImpl implements LanguageCombinationRepository {

  private final f<LanguageCombination> store;

  LanguageCombinationRepositoryImpl(f<LanguageCombination> store) {
    this.store = store;
  }

  /**
   * Delegates to asMaybe, which turns the stored preference into a j_2.
   */
  @Override
  public j_2<LanguageCombination> observeAll() {
    return RxPreferenceKt.asMaybe(store);
  }

  @Override
  public x<LanguageCombination> save(LanguageCombination languageCombination) {
    // The write runs lazily on each subscription, not when save is called; subscribing twice
    // writes twice.
    return x.b(() -> persist(languageCombination));
  }

  /**
   * Returns its argument so the caller gets back the value it saved.
   */
  private LanguageCombination persist(LanguageCombination combination) throws Exception {
    store.a(combination);
    return combination;
  }
}
