/*
 * Contract for a media cleanup step whose work is carried by the Completable that execute()
 * returns.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import io.reactivex.Completable;

public interface MediaCleanupTask {
    Completable execute();
}
