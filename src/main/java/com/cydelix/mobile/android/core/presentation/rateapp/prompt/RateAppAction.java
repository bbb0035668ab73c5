/*
 * Marker interface that groups rate-app actions under the shared Action type and adds no methods.
 */
package com.cydelix.mobile.android.core.presentation.rateapp.prompt;

import com.cydelix.mobile.android.core.common.command.Action;

public interface RateAppAction extends Action {
}
