package com.cydelix.mobile.android.core.presentation.base.routing

/**
 * Who is asking for a route: nobody logged in, a logged-in user, a user who has bought something,
 * or a user with an active subscription. Resolvers move the environment from one to the next.
 */
enum class CydelixRoutingEnv {
    /**
     * IsUserPremiumResolver keeps ANONYMOUS, and DefaultRouting is inactive for it.
     */
    ANONYMOUS,
    USER,
    CUSTOMER,
    PREMIUM
}
