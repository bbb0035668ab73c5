/*
 * Marker for the registration navigation action; it adds no methods to Action.
 */
package com.cydelix.mobile.android.core.presentation.registration.navigation;

import com.cydelix.mobile.android.core.common.command.Action;

public interface RegistrationNavigator extends Action {
}
