/*
 * Loads the Characters data for the current language combination and signed-in user as a Maybe.
 * The current combination from LanguageCombinationSource is zipped with the auth state from
 * AuthService into a LanguageCombinationAndAuth. That pair is then flat-mapped into a
 * UserAlphabetRepository lookup keyed by locale, user id and learn language.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.Characters;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.UserAlphabetRepository;
import com.cydelix.mobile.android.core.domain.lessons.download.CombineFunction;
import com.cydelix.mobile.android.core.domain.lessons.download.LanguageCombinationAndAuth;

import io.reactivex.functions.Function;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

/**
 * The constructor is package-private, so only code in this package, such as
 * LessonListLoaderFactory, can build it.
 */
public class LessonListLoader implements LessonListSource{
  private final LanguageCombinationSource repository;
  private final AuthService config;
  private final UserAlphabetRepository mapper;

  LessonListLoader(LanguageCombinationSource repository, AuthService config, UserAlphabetRepository mapper) {
    this.repository = repository;
    this.config = config;
    this.mapper = mapper;
  }

  @Override
  public Maybe<Characters> loadLessons() {
    // zipWith waits for both sources. If either completes empty, the result is empty and no lookup
    // runs. The CombineFunction instance is created once, when the chain is assembled.
    return repository.getCurrent()
      .zipWith(config.observeAuth(), new CombineFunction()::combine)
      .flatMap(
          new LessonResultMapper(mapper)
      );
  }

  /**
   * Kept static so that it holds no reference to the outer loader, only to the repository it
   * needs.
   */
  private static class LessonResultMapper implements Function<LanguageCombinationAndAuth, MaybeSource<Characters>> {
    private final UserAlphabetRepository mapper;

    LessonResultMapper(UserAlphabetRepository mapper) {
      this.mapper = mapper;
    }

    @Override
    public MaybeSource<Characters> apply(LanguageCombinationAndAuth languageCombinationAndAuth) throws Exception {
      // The lookup's Maybe is returned as is, so an empty or failed lookup passes straight through
      // to loadLessons.
      return mapper.get(languageCombinationAndAuth.getLocale(), languageCombinationAndAuth.getUserId(), languageCombinationAndAuth.getLearnLanguage());
    }

  }
}
