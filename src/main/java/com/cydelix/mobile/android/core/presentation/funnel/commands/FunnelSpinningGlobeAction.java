/*
 * Action that, when run, asks the injected Navigator to show a FunnelSpinningGlobeScreen.
 */
package com.cydelix.mobile.android.core.presentation.funnel.commands;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelSpinningGlobeScreen;

public class FunnelSpinningGlobeAction implements FunnelSpinningGlobeNavigator {

    private final Navigator router;

    FunnelSpinningGlobeAction(Navigator router)
    {
        this.router = router;
    }

    @Override
    public void run() {
        // The screen comes from FunnelSpinningGlobeScreen.newInstance on each run rather than
        // being held in a field.
        router.show(FunnelSpinningGlobeScreen.newInstance());
    }
}
