/*
 * Contract for the image-licenses screen's view model. It loads licenses and pushes each loaded
 * Image2 to observers, exposes the list adapter and opens a license link. It also handles the
 * toolbar home item, and clear releases its subscriptions and observers.
 */
package com.cydelix.mobile.android.core.presentation.settings.view.viewmodel;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.MenuItem;

import com.cydelix.mobile.android.audio.events.Image2;
import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.settings.view.ImageLicensesAdapter;

public interface ImageLicensesViewModel extends BaseViewModel {
    void loadLicenses();

    void clear();

    ImageLicensesAdapter getAdapter();

    void addLicensesObserver(@NonNull ObservableFieldObserver<Image2> observer);

    void openLicenseUrl(Uri url);

    boolean onMenuItemSelected(MenuItem menuItem);
}
