/*
 * Opens the profile tab through the bottom navigation bar, with an unpaid account that learns
 * Spanish in English, and checks its texts, its selected tab and where three of its sections lead.
 * openProfile launches the app only when no app is running yet and reselects the profile tab on
 * every call. This lets one test visit several sections in turn from the same activity. A last
 * test pins the number that ProfileActionSwitchMap.ALL_ACTIONS holds for each ProfileSectionType.
 */
package com.cydelix.mobile.android.core.presentation;

import android.support.design.widget.BottomNavigationView;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.DomainTestGraph;
import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;
import com.cydelix.mobile.android.core.presentation.mylanguages.screens.MyLanguagesScreen;
import com.cydelix.mobile.android.core.presentation.profile.actions.ProfileSectionType;
import com.cydelix.mobile.android.core.presentation.profile.screen.ProfileScreen;
import com.cydelix.mobile.android.core.presentation.profile.viewmodels.ProfileActionSwitchMap;
import com.cydelix.mobile.android.core.presentation.purchase.screens.PurchaseFragment;
import com.cydelix.mobile.android.core.presentation.settings.screens.SettingsScreen;
import com.cydelix.mobile.android.da.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The profile tab from the app's start with a signed-in, unpaid user, against the backend
 * stand-in: its sections and where each leads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ProfileTest extends AppTest {

    @Before
    public void signIn() {
        backend.setClientStatus("ok");
        // The graph isn't kept, since only the sign-in's stored session matters to these tests.
        new DomainTestGraph(backend.origin()).signIn("profile@example.com", new LanguageCombination("en", "SPA", false, false));
    }

    @Test
    public void theProfileTabShowsTheUserAndTheSections() throws Exception {
        openProfile();
        assertTrue(app.texts().containsAll(Arrays.asList("profile@example.com", "Get full access", "Rate the app",
                "My languages", "More languages", "Settings", "Invite friends", "Help")));
        // The selected item id shows that the profile tab is the active tab of the bar, not just
        // that its texts are on screen.
        assertEquals(R.id.action_profile, ((BottomNavigationView) app.activity().findViewById(R.id.bottom_navigation_bar)).getSelectedItemId());
    }

    @Test
    public void theSectionsLeadToTheirScreens() throws Exception {
        // Each section screen replaces the profile, so openProfile is called again before the next
        // tap; because app is set by then, it reselects the tab without relaunching.
        openProfile();
        app.tap("Settings");
        assertTrue("settings", app.runUntil(() -> app.shows(SettingsScreen.class), 20000));

        openProfile();
        app.tap("My languages");
        assertTrue("my languages", app.runUntil(() -> app.shows(MyLanguagesScreen.class), 20000));

        openProfile();
        app.tap("Get full access");
        assertTrue("the purchase screen", app.runUntil(() -> app.shows(PurchaseFragment.class), 20000));
    }

    // --- the rules the jobs rest on

    @Test
    public void theSwitchMapNumbersEachSectionOnce() {
        // ALL_ACTIONS is indexed by each section's ordinal. The expected list holds every number
        // from 1 to 7 exactly once, so no two sections map to the same number. The list runs in
        // the order in which the sections' texts are checked above.
        assertEquals(Arrays.asList(6, 4, 3, 2, 1, 5, 7), Arrays.asList(
                ProfileActionSwitchMap.ALL_ACTIONS[ProfileSectionType.GET_ACCESS.ordinal()],
                ProfileActionSwitchMap.ALL_ACTIONS[ProfileSectionType.RATE.ordinal()],
                ProfileActionSwitchMap.ALL_ACTIONS[ProfileSectionType.MY_LANGUAGES.ordinal()],
                ProfileActionSwitchMap.ALL_ACTIONS[ProfileSectionType.MORE_LANGUAGES.ordinal()],
                ProfileActionSwitchMap.ALL_ACTIONS[ProfileSectionType.SETTINGS.ordinal()],
                ProfileActionSwitchMap.ALL_ACTIONS[ProfileSectionType.INVITE.ordinal()],
                ProfileActionSwitchMap.ALL_ACTIONS[ProfileSectionType.HELP.ordinal()]));
    }

    private void openProfile() throws Exception {
        // The app is launched and home is awaited only when app is still null; later calls reuse
        // the running activity.
        if (app == null) {
            app = AppScreen.launch();
            assertTrue("home", app.runUntil(() -> app.shows(HomeViewFragment.class) && app.texts().contains("Greetings"), 20000));
        }
        ((BottomNavigationView) app.activity().findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.action_profile);
        // Waits for the "Settings" text, so the sections are on screen before a test taps them.
        assertTrue("the profile", app.runUntil(() -> app.shows(ProfileScreen.class) && app.texts().contains("Settings"), 20000));
        app.runUntil(() -> true, 1000);
    }
}
