/*
 * Contract for email-and-password sign-in whose outcome is a Completable.
 */
package com.cydelix.mobile.android.core.presentation.login

import io.reactivex.Completable

interface EmailLoginUseCase {
    fun login(email: String, password: String): Completable
}
