/*
 * Declares requesting a session for a course and user token, reading the current session, and
 * saving one.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.Session;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public interface SessionRepository {
    Single<Session> requestSession(String courseId, String userToken);

    Maybe<Session> getSession();

    Completable saveSession(Session session);
}
