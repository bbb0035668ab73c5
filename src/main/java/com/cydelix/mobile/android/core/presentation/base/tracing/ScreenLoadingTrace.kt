/*
 * Tags an optional performance trace with where it finished and stops it; a null trace is skipped.
 */
package com.cydelix.mobile.android.core.presentation.base.tracing

import com.cydelix.mobile.android.di.PerformanceTrace

fun stopScreenLoadingTrace(trace: PerformanceTrace?, finishedAt: String) {
    trace
            ?.putAttribute("trace_finished_at", finishedAt)
            ?.stop()
}
