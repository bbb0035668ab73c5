/*
 * Scheme routing for "rate", active only for CUSTOMER and PREMIUM, that sends each env either to
 * the rating prompt or back to Main.
 */
package com.cydelix.mobile.android.core.presentation.base.routing

import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoutingEnv.ANONYMOUS
import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoutingEnv.CUSTOMER
import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoutingEnv.PREMIUM
import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoutingEnv.USER

object RateRouting : SchemeRouting("rate") {

    override fun active(env: CydelixRoutingEnv): Boolean {
        return when (env) {
            CUSTOMER, PREMIUM -> true
            else -> false
        }
    }

    override fun onRoute(env: CydelixRoutingEnv): CydelixRoute {
        return when (env) {
            // USER and ANONYMOUS skip the prompt and go to Main; CUSTOMER, PREMIUM and any other
            // env get RatingPrompt.
            USER, ANONYMOUS -> CydelixRoute.Main
            else -> CydelixRoute.RatingPrompt
        }
    }


}
