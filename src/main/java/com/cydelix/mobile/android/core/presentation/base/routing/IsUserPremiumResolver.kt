package com.cydelix.mobile.android.core.presentation.base.routing

import com.cydelix.mobile.android.core.data.entities.User
import com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase
import io.reactivex.Maybe
import io.reactivex.MaybeSource

/**
 * Moves a logged-in user to PREMIUM when the user is premium for the active language combination;
 * an anonymous environment, a user who is not premium or a failed check keep the environment.
 */
class IsUserPremiumResolver(
    private val isUserPremiumUseCase: IsUserPremiumUseCase
) : MaybeResolver<Pair<CydelixRoutingEnv, User>>(), PremiumResolver {

    /**
     * Empty keeps the environment. filter drops a false answer, and onErrorComplete turns a failed
     * check into empty rather than an error, so routing goes on.
     */
    override fun maybe(env: Pair<CydelixRoutingEnv, User>): MaybeSource<Pair<CydelixRoutingEnv, User>> =
        if (env.first == CydelixRoutingEnv.ANONYMOUS) Maybe.empty()
        else isUserPremiumUseCase.isPremium()
            .filter { it }
            .map { CydelixRoutingEnv.PREMIUM to env.second }
            .onErrorComplete()
}
