/*
 * Builds the Authorization header for SessionApi and maps the returned SessionData to a Session.
 */
package com.cydelix.mobile.android.core.data.session.net;

import com.cydelix.mobile.android.core.data.entities.Session;
import com.cydelix.mobile.android.core.data.entities.SessionData;

import io.reactivex.Single;

public class SessionRepositoryImpl implements SessionRepository {
  private final SessionApi api;

  SessionRepositoryImpl(SessionApi api) {
    this.api = api;
  }

  @Override
  public Single<Session> requestSession(String bearerToken, String locale) {
    // The header is the token prefixed with "Token ", so token abc is sent as "Token abc". Any
    // error from the call passes through the Single unchanged.
    return api.postSession("Token " + bearerToken, locale).map(SessionData::toSession);
  }
}
