/*
 * Dagger-style factory for ReviewRepositoryImpl. Each provide or newInstance call reads the four
 * providers once and constructs a new repository. It passes the session store, vocabulary store,
 * expiry policy and review vocabulary DAO in the constructor's order.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.completion.local.ReviewVocabularyDao;
import com.cydelix.mobile.android.core.data.cache.policy.CachePolicies;
import com.cydelix.mobile.android.core.data.reviewsession.local.ReviewSessionVocabularyStore;
import com.cydelix.mobile.android.core.data.vocabulary.remote.ReviewSessionStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReviewRepositoryFactory implements Factory {
  private final Provider<ReviewSessionStore> sessionStore;

  private final Provider<ReviewSessionVocabularyStore> vocabularyStore;

  /**
   * Supplies the CachePolicies.Expiry that the repository passes to Combiners.combine in
   * loadSession.
   */
  private final Provider<CachePolicies.Expiry> combiner;

  /**
   * Supplies the DAO whose stored review vocabulary rows syncVocabulary reads and deletes.
   */
  private final Provider<ReviewVocabularyDao> trainerStore;

  public ReviewRepositoryFactory(Provider<ReviewSessionStore> sessionStore, Provider<ReviewSessionVocabularyStore> vocabularyStore, Provider<CachePolicies.Expiry> combiner, Provider<ReviewVocabularyDao> trainerStore) {
    this.sessionStore = sessionStore;
    this.vocabularyStore = vocabularyStore;
    this.combiner = combiner;
    this.trainerStore = trainerStore;
  }

  /**
   * Raw Factory, so get returns Object and forwards to provide.
   */
  @Override
  public Object get() {
    return provide();
  }

  public ReviewRepositoryImpl provide() {
    return newInstance(sessionStore, vocabularyStore, combiner, trainerStore);
  }

  public static ReviewRepositoryFactory create(Provider<ReviewSessionStore> sessionStore, Provider<ReviewSessionVocabularyStore> vocabularyStore, Provider<CachePolicies.Expiry> combiner, Provider<ReviewVocabularyDao> trainerStore) {
    return new ReviewRepositoryFactory(sessionStore, vocabularyStore, combiner, trainerStore);
  }

  public static ReviewRepositoryImpl newInstance(Provider<ReviewSessionStore> sessionStore, Provider<ReviewSessionVocabularyStore> vocabularyStore, Provider<CachePolicies.Expiry> combiner, Provider<ReviewVocabularyDao> trainerStore) {
    // Provider values are fetched here, at construction, not later by the repository.
    return new ReviewRepositoryImpl(sessionStore.get(), vocabularyStore.get(), combiner.get(), trainerStore.get());
  }
}
