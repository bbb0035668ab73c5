/*
 * Builds SendAllUnsyncedCompletionsUseCaseImpl objects from a warmup review session job scheduler,
 * the local completions storage and a lesson service from the data layer. get() calls
 * provideInstance(), which hands the three stored providers to the static newInstance(). That
 * method takes one value from each provider and calls the constructor. A new use case comes out of
 * every get(), since the factory holds only providers.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.completion.local.CompletionsLocalStorage;
import com.cydelix.mobile.android.core.data.lesson.net.LessonService;
import com.cydelix.mobile.android.core.domain.jobs.WarmupReviewSessionsJobScheduler;
import dagger.internal.Factory;

public final class SendAllUnsyncedCompletionsUseCaseImpl_Factory implements Factory<SendAllUnsyncedCompletionsUseCaseImpl> {
    private final javax.inject.Provider<WarmupReviewSessionsJobScheduler> warmupReviewSessionsJobSchedulerProvider;
    private final javax.inject.Provider<CompletionsLocalStorage> completionsLocalStorageProvider;
    /**
     * Third constructor argument; its provider's get() runs last in newInstance().
     */
    private final javax.inject.Provider<LessonService> lessonService2Provider;

    @Override
    public SendAllUnsyncedCompletionsUseCaseImpl get() {
        return provideInstance();
    }

    public SendAllUnsyncedCompletionsUseCaseImpl_Factory(javax.inject.Provider<WarmupReviewSessionsJobScheduler> warmupReviewSessionsJobSchedulerProvider, javax.inject.Provider<CompletionsLocalStorage> completionsLocalStorageProvider, javax.inject.Provider<LessonService> lessonService2Provider) {
        this.warmupReviewSessionsJobSchedulerProvider = warmupReviewSessionsJobSchedulerProvider;
        this.completionsLocalStorageProvider = completionsLocalStorageProvider;
        this.lessonService2Provider = lessonService2Provider;
    }

    public SendAllUnsyncedCompletionsUseCaseImpl provideInstance() {
        return newInstance(warmupReviewSessionsJobSchedulerProvider, completionsLocalStorageProvider, lessonService2Provider);
    }

    public static SendAllUnsyncedCompletionsUseCaseImpl newInstance(javax.inject.Provider<WarmupReviewSessionsJobScheduler> warmupReviewSessionsJobSchedulerProvider, javax.inject.Provider<CompletionsLocalStorage> completionsLocalStorageProvider, javax.inject.Provider<LessonService> lessonService2Provider) {
        // Values are requested in the order scheduler, storage, service; an exception from the
        // scheduler provider means storage and service are never requested.
        return new SendAllUnsyncedCompletionsUseCaseImpl(warmupReviewSessionsJobSchedulerProvider.get(), completionsLocalStorageProvider.get(), lessonService2Provider.get());
    }

    /**
     * Stores the providers without calling them, so creating the factory triggers none of their
     * get() methods.
     */
    public static SendAllUnsyncedCompletionsUseCaseImpl_Factory create(javax.inject.Provider<WarmupReviewSessionsJobScheduler> warmupReviewSessionsJobSchedulerProvider, javax.inject.Provider<CompletionsLocalStorage> completionsLocalStorageProvider, javax.inject.Provider<LessonService> lessonService2Provider) {
        return new SendAllUnsyncedCompletionsUseCaseImpl_Factory(warmupReviewSessionsJobSchedulerProvider, completionsLocalStorageProvider, lessonService2Provider);
    }
}
