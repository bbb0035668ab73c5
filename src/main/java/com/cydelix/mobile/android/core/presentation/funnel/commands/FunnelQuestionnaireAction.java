/*
 * Action that, when run, asks the injected Navigator to show a FunnelQuestionnaireScreen.
 */
package com.cydelix.mobile.android.core.presentation.funnel.commands;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelQuestionnaireScreen;

public class FunnelQuestionnaireAction implements FunnelNavigator {

    private final Navigator router;

    FunnelQuestionnaireAction(Navigator router)
    {
        this.router = router;
    }

    @Override
    public void run() {
        // The screen comes from FunnelQuestionnaireScreen.newInstance on each run rather than
        // being held in a field.
        router.show(FunnelQuestionnaireScreen.newInstance());
    }
}
