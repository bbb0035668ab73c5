/*
 * Contract for signing in again, its outcome reported as a Completable.
 */
package com.cydelix.mobile.android.core.presentation.login

import io.reactivex.Completable

interface ReloginUseCase {
    fun relogin(): Completable
}
