package com.cydelix.mobile.android.core.presentation.settings.view.viewmodel;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.MenuItem;

import com.cydelix.mobile.android.core.common.util.LocaleUtils;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer;
import com.cydelix.mobile.android.core.data.legal.file.LegalPage;
import com.cydelix.mobile.android.core.data.legal.remote.LegalPageLoader;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.model.LegalPageScreenState;
import com.cydelix.mobile.android.core.presentation.utils.rx.RetryKt;

import io.reactivex.functions.Consumer;

import java.io.File;

public class LegalPageViewModelImpl implements LegalPageViewModel {

    @NonNull
    private final ObservableField<LegalPageScreenState> pageState = new ObservableField<>(new LegalPageScreenState());

    @NonNull
    private final DisposingConsumer disposables = new DisposingConsumer();

    @NonNull
    private final BackCommand homeHandler;

    @NonNull
    private final LegalPageLoader fileStore;

    @NonNull
    private final LocaleProvider languageProvider;

    LegalPageViewModelImpl(@NonNull LocaleProvider languageProvider,
                           @NonNull LegalPageLoader fileStore,
                           @NonNull BackCommand homeHandler) {
        this.languageProvider = languageProvider;
        this.fileStore = fileStore;
        this.homeHandler = homeHandler;
    }

    @Override
    public void addPageObserver(@NonNull ObservableFieldObserver<LegalPageScreenState> observer) {
        pageState.addObserver(observer);
    }

    @Override
    public void clear() {
        pageState.deleteObservers();
        disposables.clear();
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadLegalPage(@NonNull LegalPage page) {
        // The language code is read once, when this is called. doOnSubscribe hands the Disposable
        // to disposables, which lets clear cancel the fetch even though subscribe's result is
        // discarded. doOnError runs before retryWhen, so every failed attempt is logged by
        // logFetchError, while logLoadError sees only errors that retryWhen lets through.
        fileStore.fetch(LocaleUtils.getLanguageCode(languageProvider.getLocale()), page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables)
                .doOnError(LegalPageViewModelImpl::logFetchError)
                .retryWhen(RetryKt.retryFlowable(pageState))
                .subscribe((Consumer<File>) this::showPageFromFile, (Consumer<Throwable>) LegalPageViewModelImpl::logLoadError);
    }

    private static void logFetchError(Throwable t) throws Exception {
        timber.log.Timber.e(t, "failed to get legal page");
    }

    private static void logLoadError(Throwable t) throws Exception {
        timber.log.Timber.e(t, "failed to get legal page");
    }

    private void showPageFromFile(@NonNull File file) throws Exception {
        // getCanonicalPath resolves relative segments and can throw IOException, which leaves this
        // consumer into RxJava's error handling instead of updating the state.
        pageState.setValue(new LegalPageScreenState("file://" + file.getCanonicalPath()));
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            return homeHandler.get();
        }
        return false;
    }
}
