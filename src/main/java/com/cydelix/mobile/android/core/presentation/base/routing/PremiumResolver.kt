/*
 * Resolver over an environment paired with a user; asResolver returns this instance.
 */
package com.cydelix.mobile.android.core.presentation.base.routing

import com.cydelix.mobile.android.core.data.entities.User

interface PremiumResolver : Resolver<Pair<CydelixRoutingEnv, User>> {

    fun asResolver(): Resolver<Pair<CydelixRoutingEnv, User>> = this
}
