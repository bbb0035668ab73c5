package com.cydelix.mobile.android.core.data.user.repository;

import com.cydelix.mobile.android.core.data.entities.User;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Remote access to the signed-in user; the locale selects the language of the response.
 */
public interface UserRepository {
    Single<User> fetchUser(String locale);

    /**
     * needsTutorial may be null; Retrofit then leaves the query out.
     */
    Single<User> updateUser(String locale, Boolean needsTutorial, User user);

    Completable removeUser(String locale);

    Completable requestEmailConfirmation(String locale);
}
