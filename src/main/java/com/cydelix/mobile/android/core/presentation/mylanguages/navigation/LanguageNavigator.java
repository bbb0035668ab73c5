/*
 * Opens the My Languages screen when run, either inside a detail container or as a regular screen,
 * depending on a flag fixed at construction; the Navigator does the actual display.
 */
package com.cydelix.mobile.android.core.presentation.mylanguages.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.mylanguages.screens.MyLanguagesScreen;
import com.cydelix.mobile.android.da.R;

public class LanguageNavigator implements DisplayMyLanguagesScreenCommand{
    private final boolean useDetailView;
    private final Navigator router;

    LanguageNavigator(boolean useDetailView, Navigator router) {
        this.useDetailView = useDetailView;
        this.router = router;
    }

    @Override
    public void run() {
        final MyLanguagesScreen fragment = MyLanguagesScreen.newInstance();
        // When true, the fragment goes into the profile screen's detail container instead of being
        // shown on its own.
        if (useDetailView) {
            router.showDetail(R.id.profile_screen_detail_view, fragment);
        } else {
            router.show(MyLanguagesScreen.newInstance());
        }
    }
}
