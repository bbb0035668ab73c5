package com.cydelix.mobile.android.core.presentation.purchase.navigation;

import com.cydelix.mobile.android.core.common.command.Consumer;
import com.cydelix.mobile.android.core.presentation.base.commands.DisplayConfig;

/**
 * Accepts display configuration in order to launch the purchase screen accordingly.
 */

public interface PurchaseNavigator extends Consumer<DisplayConfig> {}
