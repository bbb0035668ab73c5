/*
 * Retries a request once through a delegate interceptor after the server answers 403, refreshing
 * the session in between. The chain runs once and the status is checked. Only on 403 is the
 * session use case called synchronously before the delegate takes over.
 */
package com.cydelix.mobile.android.core.domain.http;

import com.cydelix.mobile.android.core.domain.usecases.SessionUseCase;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor for refreshing the session when a 403 is received.
 */
public class AuthRefreshInterceptor implements Interceptor {
    /**
     * Receives the same chain after a successful refresh. Its result is returned without another
     * 403 check here.
     */
    private final Interceptor delegate;
    private final SessionUseCase sessionManager;

    AuthRefreshInterceptor(
        Interceptor delegate,
        SessionUseCase sessionManager) {
        this.delegate = delegate;
        this.sessionManager = sessionManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        Response originalResponse = chain.proceed(originalRequest);
        if (originalResponse.code() == 403) {
            // Blocks the calling thread until the refresh finishes. A null result counts as
            // success, and any other throwable is wrapped in an IOException.
            Throwable t = sessionManager.refresh().blockingGet();
            if (t == null) {
                // The first 403 response is closed before the delegate runs the chain again.
                originalResponse.close();
                return delegate.intercept(chain);
            } else {
                throw new IOException("Failed to refresh session", t);
            }
        }
        return originalResponse;
    }
}
