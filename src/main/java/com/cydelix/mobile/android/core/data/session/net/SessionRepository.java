/*
 * Requests a Session for a token and locale as a single asynchronous result.
 */
package com.cydelix.mobile.android.core.data.session.net;

import com.cydelix.mobile.android.core.data.entities.Session;

import io.reactivex.Single;

public interface SessionRepository {
  Single<Session> requestSession(String bearerToken, String locale);
}
