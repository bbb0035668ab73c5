/*
 * Scheme routing for "purchases" that is active only for PREMIUM, yet onRoute picks a target for
 * any env.
 */
package com.cydelix.mobile.android.core.presentation.base.routing

import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoutingEnv.ANONYMOUS
import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoutingEnv.PREMIUM

object PurchasesRouting : SchemeRouting("purchases") {

    override fun active(env: CydelixRoutingEnv): Boolean {
        return when (env) {
            PREMIUM -> true
            else -> false
        }
    }

    override fun onRoute(env: CydelixRoutingEnv): CydelixRoute {
        return when (env) {
            // ANONYMOUS also reaches Main, though active is false for it; every other env, such as
            // USER, gets Paywall.
            PREMIUM, ANONYMOUS -> CydelixRoute.Main
            else -> CydelixRoute.Paywall
        }
    }


}
