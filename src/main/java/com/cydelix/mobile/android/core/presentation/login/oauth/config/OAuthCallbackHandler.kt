package com.cydelix.mobile.android.core.presentation.login.oauth.config

/**
 * What a social sign-in asks the provider for: the read permissions of the Facebook login.
 */
class OAuthCallbackHandler private constructor(val permissions: List<String>) {

    class Builder {
        private val permissions = mutableListOf<String>()

        /** The public profile, which every Facebook login gets. */
        fun withDefaults() = apply { permissions += "public_profile" }

        /** The e-mail address that the account is made with. */
        fun withStandardOptions() = apply { permissions += "email" }

        /**
         * The list is copied, so later builder calls don't change a built handler; calling a with-
         * method twice adds its permission twice.
         */
        fun build() = OAuthCallbackHandler(permissions.toList())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
