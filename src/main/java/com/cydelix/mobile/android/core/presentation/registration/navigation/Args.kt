package com.cydelix.mobile.android.core.presentation.registration.navigation

/**
 * What the screen after registration depends on: whether the account was made with an e-mail
 * address that still has to be confirmed.
 */
data class Args(val showEmailConfirmation: Boolean)
