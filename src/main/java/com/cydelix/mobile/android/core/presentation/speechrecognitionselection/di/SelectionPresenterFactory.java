/*
 * Dagger factory for the SpeechRecognitionSelectionPresenter binding. A call to get() goes through
 * getSelectionPresenter to provideSelectionPresenter. That method asks the provider for a
 * SpeechRecognitionSelectionPresenterImpl and passes it through
 * SpeechRecognitionSelectionModule.provideSelectionPresenter, which returns it unchanged. The
 * factory stores nothing between calls, so whether callers share one presenter depends on the
 * provider it was created with.
 */
package com.cydelix.mobile.android.core.presentation.speechrecognitionselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.presenter.SpeechRecognitionSelectionPresenter;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.presenter.SpeechRecognitionSelectionPresenterImpl;
import javax.inject.Provider;

public final class SelectionPresenterFactory implements Factory<SpeechRecognitionSelectionPresenter> {
    private final SpeechRecognitionSelectionModule module;
    private final Provider<SpeechRecognitionSelectionPresenterImpl> presenterProvider;

    public SelectionPresenterFactory(SpeechRecognitionSelectionModule module, Provider<SpeechRecognitionSelectionPresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public SpeechRecognitionSelectionPresenter getSelectionPresenter() {
        return provideSelectionPresenter(module, presenterProvider);
    }

    /**
     * The provider is resolved on every invocation and nothing is cached here, so two get() calls
     * may return two distinct presenters.
     */
    public static SpeechRecognitionSelectionPresenter provideSelectionPresenter(SpeechRecognitionSelectionModule module, Provider<SpeechRecognitionSelectionPresenterImpl> presenterProvider) {
        return proxyProvideSelectionPresenter(module, presenterProvider.get());
    }

    public static SelectionPresenterFactory create(SpeechRecognitionSelectionModule module, Provider<SpeechRecognitionSelectionPresenterImpl> presenterProvider) {
        return new SelectionPresenterFactory(module, presenterProvider);
    }

    /**
     * Throws NullPointerException with this message if the module returns null. Because the module
     * returns its argument, that can only happen when selectionPresenter itself was null.
     */
    public static SpeechRecognitionSelectionPresenter proxyProvideSelectionPresenter(SpeechRecognitionSelectionModule instance, SpeechRecognitionSelectionPresenterImpl selectionPresenter) {
        return Preconditions.checkNotNull(instance.provideSelectionPresenter(selectionPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SpeechRecognitionSelectionPresenter get() {
        return getSelectionPresenter();
    }
}
