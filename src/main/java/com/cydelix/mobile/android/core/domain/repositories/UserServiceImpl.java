/*
 * Keeps the current User in one preference and forwards network calls to the repository.
 * updateUser and syncUser write the repository's result into the preference on success, saveUser
 * and clearUser act on the preference alone, and removeUser and requestEmailConfirmation pass
 * straight through without touching it.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.common.rx.RxPreferenceKt;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.data.user.repository.UserRepository;
import com.f2prateek.rx.preferences2.Preference;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public class UserServiceImpl implements UserService {
    private final UserRepository userRepository;
    private final Preference<User> userCache;

    UserServiceImpl(UserRepository userRepository, Preference<User> userCache) {
        this.userRepository = userRepository;
        this.userCache = userCache;
    }

    @Override
    public Single<User> updateUser(String token, Boolean needsTutorial, User user) {
        // doOnSuccess stores the returned user only after the update succeeds; on error the
        // preference keeps its old value.
        return userRepository
                .updateUser(token, needsTutorial, user)
                .doOnSuccess(userCache::set);
    }

    @Override
    public Completable syncUser(String token) {
        // ignoreElement drops the fetched user after caching it, so callers only learn completion
        // or error.
        return userRepository
                .fetchUser(token)
                .doOnSuccess(userCache::set)
                .ignoreElement();
    }
    @Override
    public Maybe<User> observeUser() {
        return RxPreferenceKt.asMaybe(userCache);
    }

    @Override
    public Completable clearUser() {
        return Completable.fromAction(userCache::delete);
    }

    private void cacheUser(User user) throws Exception {
        userCache.set(user);
    }

    @Override
    public Completable saveUser(User user) {
        // Deferred: the preference changes only when the Completable is subscribed.
        return Completable.fromAction(() -> cacheUser(user));
    }

    @Override
    public Completable removeUser(String token) {
        return userRepository.removeUser(token);
    }

    @Override
    public Completable requestEmailConfirmation(String token) {
        return userRepository.requestEmailConfirmation(token);
    }

    @Override
    public Completable forgetUser(String email) {
        return Completable.complete();
    }
}
