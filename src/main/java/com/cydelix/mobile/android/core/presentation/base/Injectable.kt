package com.cydelix.mobile.android.core.presentation.base

/**
 * A fragment whose members are injected when it attaches (AndroidSupportInjection) and that names
 * its screen.
 */
interface Injectable : ScreenNameProvider
