/*
 * Dagger factory that supplies the TrainerNavigator binding for this screen's component. Each
 * get() takes a TrainerNavigatorImpl from the injected provider and passes it to
 * SpeechRecognitionSelectionModule.provideAudioPermissionPresenter, which returns that same object
 * as the interface type. The static helpers run the same steps without needing a factory instance.
 */
package com.cydelix.mobile.android.core.presentation.speechrecognitionselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cydelix.mobile.android.core.presentation.trainer.navigation.commands.TrainerNavigator;
import com.cydelix.mobile.android.core.presentation.trainer.navigation.commands.TrainerNavigatorImpl;
import javax.inject.Provider;

public final class AudioPermissionPresenterFactory implements Factory<TrainerNavigator> {
    private final SpeechRecognitionSelectionModule module;
    private final Provider<TrainerNavigatorImpl> navigatorProvider;

    public AudioPermissionPresenterFactory(SpeechRecognitionSelectionModule module, Provider<TrainerNavigatorImpl> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    public TrainerNavigator getAudioPermissionPresenter() {
        return provideAudioPermissionPresenter(module, navigatorProvider);
    }

    public static TrainerNavigator provideAudioPermissionPresenter(SpeechRecognitionSelectionModule module, Provider<TrainerNavigatorImpl> navigatorProvider) {
        return proxyProvideAudioPermissionPresenter(module, navigatorProvider.get());
    }

    public static AudioPermissionPresenterFactory create(SpeechRecognitionSelectionModule module, Provider<TrainerNavigatorImpl> navigatorProvider) {
        return new AudioPermissionPresenterFactory(module, navigatorProvider);
    }

    public static TrainerNavigator proxyProvideAudioPermissionPresenter(SpeechRecognitionSelectionModule instance, TrainerNavigatorImpl audioPermissionPresenter) {
        return Preconditions.checkNotNull(instance.provideAudioPermissionPresenter(audioPermissionPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TrainerNavigator get() {
        return getAudioPermissionPresenter();
    }
}
