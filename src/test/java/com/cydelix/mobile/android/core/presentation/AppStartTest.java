package com.cydelix.mobile.android.core.presentation;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.DomainTestGraph;
import com.cydelix.mobile.android.core.presentation.app_update.screen.AppMustUpdateScreen;
import com.cydelix.mobile.android.core.presentation.welcome.screen.WelcomeScreen;
import com.cydelix.mobile.android.da.R;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start of the app (the manifest's application BaseApplication, which the other tests leave out,
 * then the launcher MainActivity with the splash screen) against the backend stand-in: the splash asks
 * the backend for the client config, logs the stored user in again and routes the launch intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppStartTest extends AppTest {

    @Test
    public void newInstallReachesTheWelcomeScreen() throws Exception {
        // The splash asks the backend for the client config before routing; "ok" lets it go on to
        // the welcome screen, while "must_update" in the next test stops it on the update screen.
        backend.setClientStatus("ok");
        AppScreen app = AppScreen.launch();

        // The long timeout covers the config request and the routing. The text wait after it only
        // lets the screen fill in, so its result is not asserted, and the asserts below report the
        // texts actually seen.
        assertTrue("the welcome screen is shown", app.runUntil(() -> app.shows(WelcomeScreen.class), 20000));
        app.runUntil(() -> app.texts().contains("Start now"), 5000);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Welcome"));
        assertTrue(texts.toString(), texts.contains("Start now"));
        assertTrue(texts.toString(), texts.contains("I already have an account"));
    }

    @Test
    public void mustUpdateClientConfigShowsTheMustUpdateScreen() throws Exception {
        backend.setClientStatus("must_update");
        AppScreen app = AppScreen.launch();

        assertTrue("the must-update screen is shown", app.runUntil(() -> app.shows(AppMustUpdateScreen.class), 20000));
        app.runUntil(() -> app.texts().contains("Update required"), 5000);
        assertTrue(app.texts().toString(), app.texts().contains("Update required"));
        assertFalse(app.shows(WelcomeScreen.class));
    }

    @Test
    public void storedSessionSkipsTheWelcomeScreen() throws Exception {
        backend.setClientStatus("ok");
        // The sign-in stores a session before launch, so the splash takes the relogin path instead
        // of showing the welcome screen.
        DomainTestGraph graph = new DomainTestGraph(backend.origin());
        graph.signIn("stored@example.com", new LanguageCombination("en", "SPA", false, false));
        AppScreen app = AppScreen.launch();

        // the splash hides its loading indicator once it has logged the user in again and routed
        assertTrue("the splash has routed", app.runUntil(
                () -> app.activity().findViewById(R.id.main_loading).getVisibility() != View.VISIBLE, 20000));
        // Half a second more lets a late navigation land, so the welcome-screen check is made only
        // after routing has settled.
        app.runUntil(() -> false, 500);
        assertFalse(app.shows(WelcomeScreen.class));
        // the relogin synced the stored account's user from the backend
        assertEquals("stored@example.com", graph.getUserService().observeUser().blockingGet().getEmail());
    }
}
