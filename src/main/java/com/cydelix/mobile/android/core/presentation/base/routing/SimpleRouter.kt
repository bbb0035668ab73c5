package com.cydelix.mobile.android.core.presentation.base.routing

/**
 * The router [SimpleRouterFactory] builds; it holds no state, and nothing asks it for more than
 * its own instance.
 */
class SimpleRouter
