package com.cydelix.mobile.android.core.presentation.base.routing

import android.content.Intent
import android.content.IntentFilter

/**
 * A routing for launch intents: it has a path when the intent's data matches the filter.
 */
abstract class IntentRouting<Env : Any, Route : Any> : Routing<Intent, Env, Route> {

    protected abstract val filter: IntentFilter

    /**
     * matchData returns a negative code when the type, scheme or data fails, and a code of zero or
     * more on a match.
     */
    override fun has(path: Intent): Boolean =
        filter.matchData(path.type, path.scheme, path.data) >= 0
}
