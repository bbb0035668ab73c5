/*
 * Builds DeleteOldContentUseCaseImpl from two File providers. Both are resolved again on each
 * get() and passed to the constructor in their declared order.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import java.io.File;

public final class FilePairFactory implements dagger.internal.Factory<DeleteOldContentUseCaseImpl> {
    /**
     * Both providers have the same type, so swapping first and second still compiles and would
     * hand the use case its two paths reversed. Keep the order matching the constructor.
     */
    private final javax.inject.Provider<File> firstFileProvider;

    private final javax.inject.Provider<File> secondFileProvider;

    @Override
    public DeleteOldContentUseCaseImpl get() {
        return createInstance();
    }

    public FilePairFactory(
            javax.inject.Provider<File> firstFileProvider,
            javax.inject.Provider<File> secondFileProvider) {
        this.firstFileProvider = firstFileProvider;
        this.secondFileProvider = secondFileProvider;
    }

    public DeleteOldContentUseCaseImpl createInstance() {
        return newInstance(firstFileProvider, secondFileProvider);
    }

    public static DeleteOldContentUseCaseImpl newInstance(
            javax.inject.Provider<File> firstFileProvider,
            javax.inject.Provider<File> secondFileProvider) {
        // The first file is resolved before the second. An exception from either one leaves get()
        // without building anything.
        return new DeleteOldContentUseCaseImpl(firstFileProvider.get(), secondFileProvider.get());
    }

    public static FilePairFactory create(
            javax.inject.Provider<File> firstFileProvider,
            javax.inject.Provider<File> secondFileProvider) {
        return new FilePairFactory(firstFileProvider, secondFileProvider);
    }
}
