/*
 * Provides the app event subject for dependency injection. The shared INSTANCE holds no state.
 * Every get, resolve or subjectOf call goes through provideValue to ProviderHelpers.createSubject,
 * so each call returns a new subject.
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.cydelix.mobile.android.core.domain.events.AppEventType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectFactory implements Factory {

    /**
     * This factory has no state and needs no providers, so one shared instance serves every
     * caller.
     */
    private static final SubjectFactory INSTANCE = new SubjectFactory();

    @Override
    public Object get() {
        return resolve();
    }

    public io.reactivex.subjects.Subject<AppEventType> resolve() {
        return subjectOf();
    }

    public static io.reactivex.subjects.Subject<AppEventType> subjectOf() {
        return provideValue();
    }

    public static SubjectFactory getInstance() {
        return INSTANCE;
    }

    public static io.reactivex.subjects.Subject<AppEventType> provideValue() {
        return Preconditions.checkNotNull(
                ProviderHelpers.createSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
