/*
 * Loads image licenses from the media repository on an I/O thread and delivers each emitted Image2
 * on the main thread to the licenses field. Observers added through addLicensesObserver receive
 * them from there. The Rx subscription sits in a composite disposable, so clear cancels loading
 * and detaches observers in one step. Opening a URL is handed to the navigator and home-menu
 * selection to the back command. The adapter is supplied from outside and only passed through.
 */
package com.cydelix.mobile.android.core.presentation.settings.view.viewmodel;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.MenuItem;

import com.cydelix.mobile.android.audio.events.Image2;
import com.cydelix.mobile.android.commons.media.repositories.MediaRepository;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.settings.navigation.UriConsumer;
import com.cydelix.mobile.android.core.presentation.settings.view.ImageLicensesAdapter;

public class ImageLicensesViewModelImpl implements ImageLicensesViewModel {

    @NonNull
    private final MediaRepository repository;

    @NonNull
    private final BackCommand homeHandler;

    @NonNull
    private final ObservableField<Image2> licenses = new ObservableField<>();

    @NonNull
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @NonNull
    private final UriConsumer navigator;

    @NonNull
    private final ImageLicensesAdapter adapter;

    ImageLicensesViewModelImpl(@NonNull MediaRepository repository,
                               @NonNull BackCommand homeHandler,
                               @NonNull UriConsumer navigator,
                               @NonNull ImageLicensesAdapter adapter) {
        this.repository = repository;
        this.homeHandler = homeHandler;
        this.navigator = navigator;
        this.adapter = adapter;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Returns the back command's own result, so the caller learns whether the home press
            // was consumed.
            return homeHandler.get();
        }
        return false;
    }

    @Override
    public void loadLicenses() {
        // Each call adds a new subscription, so calling it twice without clear delivers every
        // license twice. Failures are only logged, and observers then receive nothing.
        disposables.add(repository.getAllImageLicenses()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(licenses::setValue, ImageLicensesViewModelImpl::logError));
    }

    @Override
    public void clear() {
        // CompositeDisposable.clear disposes the current subscriptions but leaves the container
        // usable, so loadLicenses still works after clear.
        disposables.clear();
        licenses.deleteObservers();
    }

    @Override
    public void addLicensesObserver(@NonNull ObservableFieldObserver<Image2> observer) {
        licenses.addObserver(observer);
    }

    @Override
    public void openLicenseUrl(Uri uri) {
        navigator.accept(uri);
    }

    @NonNull
    @Override
    public ImageLicensesAdapter getAdapter() {
        return adapter;
    }

    private static void logError(Throwable e) throws Exception {
        timber.log.Timber.e(e, "failed to process image license");
    }
}
