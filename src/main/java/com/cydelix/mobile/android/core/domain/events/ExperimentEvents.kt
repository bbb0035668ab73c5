/*
 * Contract for reporting the user's welcome-buttons experiment group.
 */
package com.cydelix.mobile.android.core.domain.events

interface ExperimentEvents {
    fun trackWelcomeButtonsExperiment(group: String)
}
