package com.cydelix.mobile.android.core.presentation.login.oauth

/**
 * The access token a social sign-in yields, with the id of the account it signed in.
 */
data class OAuthAccessToken(val token: String, val id: String?)
