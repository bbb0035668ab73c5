package com.cydelix.mobile.android.core.presentation.invitefriends.viewmodels;

import android.databinding.ObservableInt;
import android.view.MenuItem;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Contract for the invite friends screen: share actions, up navigation, error reporting and SMS
 * button visibility.
 */
public interface InviteFriendsViewModel extends BaseViewModel {

    /**
     * Sets a function which will be called when an error occurs during sharing.
     *
     * @param errorHandler The function to be called with the error string
     */
    void setErrorHandler(Function1<String, Unit> errorHandler);

    /**
     * When the menu item is clicked, will exit the current flow
     * this will be called when the up navigation (on the toolbar) is clicked
     *
     * @return Whether is is consumed
     */
    boolean onMenuItemSelected(MenuItem item);

    /**
     * When the invite friends by email button is clicked
     */
    void shareViaEmail();

    /**
     * When the invite friends by SMS button is clicked.
     */
    void shareViaSms();

    /**
     * When the invite friends by  Google+ button is clicked.
     */
    void shareViaGooglePlus();

    /**
     * Provide visibility of SMS sharing view depending on telephony feature in the device.
     * @return visibility value
     */
    ObservableInt getTelephonyVisibility();
}
