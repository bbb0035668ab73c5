/*
 * Implements the user repository over UserApi: each call forwards the locale, and user payloads
 * are wrapped in or unwrapped from UserData.
 */
package com.cydelix.mobile.android.core.data.user.repository;

import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.data.entities.UserData;
import com.cydelix.mobile.android.core.data.user.net.UserApi;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Wraps users in UserData for requests and unwraps them from responses.
 */
public class UserRepositoryImpl implements UserRepository {
    private final UserApi api;

    public UserRepositoryImpl(UserApi api) {
        this.api = api;
    }

    @Override
    public Single<User> fetchUser(String locale) {
        return api.fetchUser(locale).map(UserData::getUser);
    }

    @Override
    public Single<User> updateUser(String locale, Boolean needsTutorial, User user) {
        // The caller gets the user as the server replied, not its own argument. A null
        // needsTutorial leaves that query parameter out of the request.
        return api.updateUser(locale, needsTutorial, new UserData(user)).map(UserData::getUser);
    }

    @Override
    public Completable removeUser(String locale) {
        return api.removeUser(locale);
    }

    @Override
    public Completable requestEmailConfirmation(String locale) {
        return api.requestEmailConfirmation(locale);
    }
}
