/*
 * Action type for starting event flushing; it adds nothing beyond Action.
 */
package com.cydelix.mobile.android.core.common.tracking.flush;

import com.cydelix.mobile.android.core.common.command.Action;

public interface TrackingService extends Action {

}
