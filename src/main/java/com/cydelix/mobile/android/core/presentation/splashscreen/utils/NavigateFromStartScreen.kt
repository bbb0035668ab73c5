/*
 * Contract for routing onward from the start screen, given a route, a possibly null user and an
 * optional container for Rx subscriptions.
 */
package com.cydelix.mobile.android.core.presentation.splashscreen.utils

import com.cydelix.mobile.android.core.data.entities.User
import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoute
import io.reactivex.internal.disposables.DisposableContainer

interface NavigateFromStartScreen {

    fun displayScreens(
        route: CydelixRoute,
        user: User?,
        disposables: DisposableContainer?)
}
