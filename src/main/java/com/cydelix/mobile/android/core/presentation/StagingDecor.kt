package com.cydelix.mobile.android.core.presentation

import android.app.Application

/**
 * Implementations receive the Application so they can attach per-activity behaviour for its whole
 * lifetime.
 */
interface StagingDecor {

    /**
     * Shows a staging marker on started activities while the staging environment is enabled.
     */
    fun setup(app: Application)
}
