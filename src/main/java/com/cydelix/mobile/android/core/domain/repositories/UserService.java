package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.User;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * User operations; the Completables and Singles do no work until subscribed.
 */
public interface UserService {
    Completable saveUser(User user);

    Completable syncUser(String token);

    Maybe<User> observeUser();

    Single<User> updateUser(String token, Boolean needsTutorial, User user);

    Completable clearUser();

    Completable removeUser(String token);

    Completable forgetUser(String token);

    /**
     * Asks for another e-mail to confirm the signed-in user's address, in the given language.
     */
    Completable requestEmailConfirmation(String token);
}
