/*
 * Stores continue-lesson payloads in a saved-lessons cache kept in an rx preference. Each entry is
 * keyed by the current user's uuid, the language combination's locale, its learning-language
 * alpha-3 code and the lesson id. Every operation first zips the user with the fetched language
 * combination. Reads return a Single that falls back to an empty string or false when either value
 * is missing. Writes subscribe on the io scheduler and apply the change on the main thread. The
 * cache object is read from the preference once and then reused; each write mutates it and sets it
 * back.
 */
package com.cydelix.mobile.android.core.lessonplayer.matching;

import android.annotation.SuppressLint;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.data.entities.savedlessons.SavedLessonsCache;
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import io.reactivex.Maybe;
import io.reactivex.Single;

public class ContinueLessonStoreImpl implements ContinueLessonStore {
    private final GetUserUseCase userManager;
    private final LanguageCombinationUseCase combinationManager;
    private final com.f2prateek.rx.preferences2.Preference<SavedLessonsCache> databaseProvider;
    /**
     * Filled lazily by getDatabase; it is the same object that save and delete later pass back to
     * the preference.
     */
    private SavedLessonsCache cachedDatabase;

    ContinueLessonStoreImpl(GetUserUseCase userManager,
                            LanguageCombinationUseCase manager,
                            com.f2prateek.rx.preferences2.Preference<SavedLessonsCache> databaseProvider) {
        this.userManager = userManager;
        this.combinationManager = manager;
        this.databaseProvider = databaseProvider;
    }

    @SuppressLint("CheckResult")
    @Override
    public void saveData(final String lessonId, final String data) {
        // toSingle() without a default turns a missing user or combination into an error, which
        // reaches logSaveError instead of saving anything.
        observeUserCombination()
                .toSingle()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(userCombination -> persistSave(lessonId, data, userCombination),
                        error -> logSaveError(error));
    }

    private void persistSave(String lessonId, String data,
                             UserCombination userCombination) throws Exception {
        SavedLessonsCache database = getDatabase();
        database.putLesson(userCombination.user.getUuid(), userCombination.combination.getLocale(),
                userCombination.combination.getLearnLanguageAlpha3(), lessonId, data);
        // The cache is changed in place, so it is set back on the preference for the change to be
        // stored.
        databaseProvider.set(database);
    }

    private static void logSaveError(Throwable error) throws Exception {
        timber.log.Timber.e(error, "failed to save continue lesson data");
    }

    @Override
    public Single<String> loadData(final String lessonId) {
        // No scheduler is set here, so the lookup runs wherever the caller subscribes; if no user
        // or combination is available, the result is "".
        return observeUserCombination()
                .map(userCombination -> queryData(lessonId, userCombination))
                .toSingle("");
    }

    private String queryData(String lessonId, final UserCombination userCombination) throws Exception {
        SavedLessonsCache database = getDatabase();
        return database.getLessonData(userCombination.user.getUuid(), userCombination.combination.getLocale(),
                userCombination.combination.getLearnLanguageAlpha3(), lessonId);
    }

    @Override
    public Single<Boolean> hasData(final String lessonId) {
        // Emits false, not an error, when the user or combination is missing.
        return observeUserCombination()
                .map(userCombination -> queryHasData(lessonId, userCombination))
                .toSingle(false);
    }

    private Boolean queryHasData(String lessonId, final UserCombination userCombination) throws Exception {
        SavedLessonsCache database = getDatabase();
        return database.containsLesson(userCombination.user.getUuid(),
                userCombination.combination.getLocale(), userCombination.combination.getLearnLanguageAlpha3(), lessonId);
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteData(final String lessonId) {
        observeUserCombination()
                .toSingle()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(userCombination -> persistDelete(lessonId, userCombination),
                        error -> logDeleteError(error));
    }

    private void persistDelete(String lessonId, UserCombination userCombination) throws Exception {
        SavedLessonsCache database = getDatabase();
        database.removeLesson(userCombination.user.getUuid(), userCombination.combination.getLocale(),
                userCombination.combination.getLearnLanguageAlpha3(), lessonId);
        databaseProvider.set(database);
    }

    private static void logDeleteError(Throwable error) throws Exception {
        timber.log.Timber.e(error, "failed to delete continue lesson data");
    }

    private Maybe<UserCombination> observeUserCombination() {
        // zipWith pairs the user with the combination; if either side completes empty, the result
        // is empty and the callers' defaults or error paths apply.
        return userManager.getUser()
                .zipWith(combinationManager.fetchLanguageCombinations().toMaybe(),
                        (user, combination) -> createUserCombination(user, combination));
    }

    private UserCombination createUserCombination(User user, LanguageCombination combination) throws Exception {
        return new UserCombination(user, combination);
    }

    private class UserCombination {
        final User user;
        final LanguageCombination combination;

        UserCombination(User user, LanguageCombination combination) {
            this.user = user;
            this.combination = combination;
        }
    }

    private SavedLessonsCache getDatabase() {
        // Only the first call reads the preference; after that, the cached object is returned even
        // if the preference's stored value changes.
        if (cachedDatabase == null) {
            cachedDatabase = databaseProvider.get();
        }
        return cachedDatabase;
    }
}
