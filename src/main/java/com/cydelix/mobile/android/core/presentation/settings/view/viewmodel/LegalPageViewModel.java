/*
 * Contract for a view model that loads one legal page for display and reports it as
 * LegalPageScreenState through observers. It also handles the toolbar home item. clear detaches
 * those observers and stops any loading in progress.
 */
package com.cydelix.mobile.android.core.presentation.settings.view.viewmodel;

import android.support.annotation.NonNull;
import android.view.MenuItem;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.data.legal.file.LegalPage;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.model.LegalPageScreenState;

public interface LegalPageViewModel extends BaseViewModel {
    void clear();

    void addPageObserver(@NonNull ObservableFieldObserver<LegalPageScreenState> observer);

    void loadLegalPage(@NonNull LegalPage displayInMode);

    boolean onMenuItemSelected(MenuItem menuItem);
}
