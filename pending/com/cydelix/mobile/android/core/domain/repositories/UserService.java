package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.User;

import io.reactivex.b_2;
import io.reactivex.j_2;
import io.reactivex.x;

/**
 * User operations; the Completables and Singles do no work until subscribed.
 */
public interface UserService {
    b_2 saveUser(User user);

    b_2 syncUser(String token);

    j_2<User> observeUser();

    x<User> updateUser(String token, Boolean needsTutorial, User user);

    b_2 clearUser();

    b_2 removeUser(String token);

    b_2 forgetUser(String token);
}
