/*
 * Dagger-style factory that builds a new SessionRepositoryImpl around the remote session
 * repository on each provide or newInstance call.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionRepositoryFactory implements Factory {
  /**
   * Fully qualified because this package declares its own SessionRepository interface with the
   * same simple name.
   */
  private final Provider<com.cydelix.mobile.android.core.data.session.net.SessionRepository> sessionRemote;

  public SessionRepositoryFactory(Provider<com.cydelix.mobile.android.core.data.session.net.SessionRepository> sessionRemote) {
    this.sessionRemote = sessionRemote;
  }

  /**
   * Raw Factory, so get returns Object and forwards to provide.
   */
  @Override
  public Object get() {
    return provide();
  }

  public SessionRepositoryImpl provide() {
    return newInstance(sessionRemote);
  }

  public static SessionRepositoryFactory create(Provider<com.cydelix.mobile.android.core.data.session.net.SessionRepository> sessionRemote) {
    return new SessionRepositoryFactory(sessionRemote);
  }

  public static SessionRepositoryImpl newInstance(Provider<com.cydelix.mobile.android.core.data.session.net.SessionRepository> sessionRemote) {
    return new SessionRepositoryImpl(sessionRemote.get());
  }
}
