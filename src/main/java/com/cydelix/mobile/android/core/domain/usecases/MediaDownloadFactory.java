/*
 * Produces DownloadSpeechRecognitionFilesUseCaseImpl from a LanguageCombinationSource, a
 * SpeechRecognizerFilesService and a MediaStore. The providers are held as they are and each is
 * asked once per get(), in that order, via createInstance() and the static newInstance(). Every
 * call therefore returns a new use case.
 */
package com.cydelix.mobile.android.core.domain.usecases;

public final class MediaDownloadFactory implements dagger.internal.Factory<DownloadSpeechRecognitionFilesUseCaseImpl> {
    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider;

    private final javax.inject.Provider<com.cydelix.mobile.android.core.common.media.speech.SpeechRecognizerFilesService> mediaApiProvider;

    /**
     * MediaStore is the same type DefaultMediaCleanupTask deletes through. If this provider
     * returns one shared object, both classes work on the same store instance.
     */
    private final javax.inject.Provider<com.cydelix.mobile.android.core.common.media.utils.MediaStore> mediaStoreProvider;

    /**
     * Each call builds a new use case; nothing is cached here.
     */
    @Override
    public DownloadSpeechRecognitionFilesUseCaseImpl get() {
        return createInstance();
    }

    /**
     * Storing the providers defers all dependency creation to the first get().
     */
    public MediaDownloadFactory(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.common.media.speech.SpeechRecognizerFilesService> mediaApiProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.common.media.utils.MediaStore> mediaStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mediaApiProvider = mediaApiProvider;
        this.mediaStoreProvider = mediaStoreProvider;
    }

    public DownloadSpeechRecognitionFilesUseCaseImpl createInstance() {
        return newInstance(repositoryProvider, mediaApiProvider, mediaStoreProvider);
    }

    public static DownloadSpeechRecognitionFilesUseCaseImpl newInstance(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.common.media.speech.SpeechRecognizerFilesService> mediaApiProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.common.media.utils.MediaStore> mediaStoreProvider) {
        // Arguments resolve left to right. An exception from mediaApiProvider leaves
        // mediaStoreProvider uncalled and makes get() fail with that exception. Null results go to
        // the constructor unchecked.
        return new DownloadSpeechRecognitionFilesUseCaseImpl(repositoryProvider.get(), mediaApiProvider.get(), mediaStoreProvider.get());
    }

    public static MediaDownloadFactory create(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.common.media.speech.SpeechRecognizerFilesService> mediaApiProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.common.media.utils.MediaStore> mediaStoreProvider) {
        // Static equivalent of the constructor.
        return new MediaDownloadFactory(repositoryProvider, mediaApiProvider, mediaStoreProvider);
    }
}
