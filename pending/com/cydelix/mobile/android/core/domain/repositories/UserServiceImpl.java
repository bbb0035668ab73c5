package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.common.rx.RxPreferenceKt;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.data.user.repository.UserRepository;
import com.a.a.a.f;

import io.reactivex.b_2;
import io.reactivex.j_2;
import io.reactivex.x;

/**
 * Combines the remote user repository with a single cached User preference.
 */
public class UserServiceImpl implements UserService {
    private final UserRepository userRepository;
    private final f<User> userCache;

    UserServiceImpl(UserRepository userRepository, f<User> userCache) {
        this.userRepository = userRepository;
        this.userCache = userCache;
    }

    @Override
    public x<User> updateUser(String token, Boolean needsTutorial, User user) {
        // The updated user from the server is written into the cache as a side effect before being
        // emitted.
        return userRepository
                .updateUser(token, needsTutorial, user)
                .c(userCache::a);
    }

    @Override
    public b_2 syncUser(String token) {
        // Fetches the user, caches it, and discards the value so callers only see completion or
        // error.
        return userRepository
                .fetchUser(token)
                .c(userCache::a)
                .c();
    }
    @Override
    public j_2<User> observeUser() {
        // Emits the cached user if one is present.
        return RxPreferenceKt.asMaybe(userCache);
    }

    @Override
    public b_2 clearUser() {
        return b_2.a(userCache::d);
    }

    private void cacheUser(User user) throws Exception {
        userCache.a(user);
    }

    @Override
    public b_2 saveUser(User user) {
        return b_2.a(() -> cacheUser(user));
    }

    @Override
    public b_2 removeUser(String token) {
        return userRepository.removeUser(token);
    }

    @Override
    public b_2 forgetUser(String email) {
        // Completes immediately without doing anything; the email argument is ignored.
        return b_2.a();
    }
}
