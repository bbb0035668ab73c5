/*
 * Supplies API credentials by reading the current session from the repository on every getter
 * call. Each getter blocks the calling thread until the lookup finishes and returns null when no
 * session is found. The three values can therefore come from different sessions if the session
 * changes between calls.
 */
package com.cydelix.mobile.android.core.domain.session;

import com.cydelix.mobile.android.core.common.network.ApiConfig;
import com.cydelix.mobile.android.core.data.entities.Session;
import com.cydelix.mobile.android.core.domain.repositories.SessionRepository;

public class SessionTokens implements ApiConfig {

    private final SessionRepository sessionSource;


    SessionTokens(SessionRepository sessionSource) {
        this.sessionSource = sessionSource;
    }



    @Override
    public String getAccessKeyId() {
        // blockingGet rethrows an error from the session lookup as an unchecked exception in the
        // caller.
        final Session session = sessionSource.getSession().blockingGet();

        if (session == null) {
            return null;
        } else {
            return session.getAccessKeyId();
        }
    }

    @Override
    public String getSecretAccessKey() {
        final Session session = sessionSource.getSession().blockingGet();

        if (session == null) {
            return null;
        } else {
            return session.getSecretAccessKey();
        }
    }

    @Override
    public String getSessionToken() {
        final Session session = sessionSource.getSession().blockingGet();

        if (session == null) {
            return null;
        } else {
            return session.getSessionToken();
        }
    }

}
