package com.cydelix.mobile.android.core.presentation.utils

import android.content.Context

/**
 * The store [ContextStoreFactory] builds from a Context; nothing asks it for more than its own
 * instance.
 */
@Suppress("UNUSED_PARAMETER")
class PreferenceStore(context: Context)
