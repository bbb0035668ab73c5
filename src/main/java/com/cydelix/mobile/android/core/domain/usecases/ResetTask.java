/*
 * Contract for a reset step that performs its work in the Completable returned by execute().
 */
package com.cydelix.mobile.android.core.domain.usecases;

import io.reactivex.Completable;

public interface ResetTask {
    Completable execute();
}
