/*
 * Contract for signing out, its outcome reported as a Completable.
 */
package com.cydelix.mobile.android.core.presentation.login

import io.reactivex.Completable

interface LogoutUseCase {
    fun logout(): Completable
}
