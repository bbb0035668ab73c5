package com.cydelix.mobile.android.core.domain.usecases;

/**
 * Dagger factory for PreferenceResetTask, built from a ReviewRepository.
 */
public final class PreferenceResetFactory implements dagger.internal.Factory<PreferenceResetTask> {
    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.ReviewRepository> provider;

    @Override
    public PreferenceResetTask get() {
        // Returns a new task every call.
        return createInstance();
    }

    public PreferenceResetFactory(javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.ReviewRepository> provider) {
        this.provider = provider;
    }

    public PreferenceResetTask createInstance() {
        // Delegates to the static builder.
        return newInstance(provider);
    }

    public static PreferenceResetTask newInstance(javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.ReviewRepository> provider) {
        // Resolves the repository once per task.
        return new PreferenceResetTask(provider.get());
    }

    public static PreferenceResetFactory create(javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.ReviewRepository> provider) {
        return new PreferenceResetFactory(provider);
    }
}
