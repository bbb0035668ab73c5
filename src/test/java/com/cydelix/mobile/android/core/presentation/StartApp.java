package com.cydelix.mobile.android.core.presentation;

import android.support.v4.app.Fragment;

import com.cydelix.mobile.android.core.presentation.splashscreen.screens.SplashScreen;
import com.cydelix.stub.backend.BackendStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command (README, "Start"): starts the backend stand-in, boots the app under Robolectric
 * (the manifest's application BaseApplication, then the launcher MainActivity through its lifecycle)
 * and prints the texts that the screen shows. Its name does not end in Test, so surefire runs it
 * only when asked: {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StartApp {

    private static BackendStandIn backend;

    /** The backend setting is read when the app makes its HTTP clients, so it is set before the app starts. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start();
        // The property is set before the app launches because it is read when the HTTP clients are
        // made.
        System.setProperty("cydelix.backend", backend.origin());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        // Clearing the property keeps later test classes in the same JVM from using this origin.
        System.clearProperty("cydelix.backend");
        backend.close();
    }

    @Test
    public void start() throws Exception {
        AppScreen app = AppScreen.launch();
        // the splash routes once it has the client config; then the screen it shows settles
        app.runUntil(() -> app.screen() != null && !(app.screen() instanceof SplashScreen), 20000);
        // The condition is never true, so this always runs the full 2000 ms and lets the screen
        // settle.
        app.runUntil(() -> false, 2000);

        Fragment screen = app.screen();
        System.out.println("backend stand-in: " + backend.origin());
        System.out.println("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        for (String text : app.texts()) {
            System.out.println("  " + text);
        }
    }
}
