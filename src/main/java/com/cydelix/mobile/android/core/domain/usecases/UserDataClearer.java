package com.cydelix.mobile.android.core.domain.usecases;

import io.reactivex.Completable;

/**
 * Wipes the signed-in user's local data.
 */
public interface UserDataClearer {

    /**
     * Clears the current user data from files and preferences
     * @return A completable
     */
    Completable execute();
}
