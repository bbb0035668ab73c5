package com.cydelix.mobile.android.core.presentation.base

/**
 * A data-binding screen of the fragment stack; it names itself for the navigator.
 */
interface Screen : ScreenNameProvider
