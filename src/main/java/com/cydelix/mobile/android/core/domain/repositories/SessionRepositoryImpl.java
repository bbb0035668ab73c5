/*
 * Holds one session in memory. requestSession only forwards to the remote repository and stores
 * nothing, so a session is kept only after saveSession's Completable is subscribed.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.Session;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Action;

public class SessionRepositoryImpl implements SessionRepository {

    private final com.cydelix.mobile.android.core.data.session.net.SessionRepository sessionRemote;

    private Session session;

    SessionRepositoryImpl(com.cydelix.mobile.android.core.data.session.net.SessionRepository sessionRemote) {
        this.sessionRemote = sessionRemote;
    }

    @Override
    public Single<Session> requestSession(String courseId, String userToken) {
        return sessionRemote.requestSession(courseId, userToken);
    }

    @Override
    public Maybe<Session> getSession() {
        // The field is read when getSession is called, not on subscription. A Maybe taken before a
        // save therefore stays empty even after the save.
        if(session == null){
            return Maybe.empty();
        }
        return Maybe.just(session);
    }

    @Override
    public Completable saveSession(final Session session){
        // Nothing is assigned until the returned Completable is subscribed.
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                SessionRepositoryImpl.this.session = session;
            }
        });
    }

}
