/*
 * Opens Settings from the profile tab, with an unpaid account that learns Spanish in English, and
 * checks that each control writes where its reader reads: the flags through their factories, the
 * download mode, the display language and the microphone gain. Other tests follow the links to the
 * purchase, microphone, welcome or onboarding, legal page and picture credits screens. Legal pages
 * are fetched from the backend, stored as files and loaded into a WebView. The tests make the
 * embed.html pages unavailable to check the stored copy, and the error and its retry.
 */
package com.cydelix.mobile.android.core.presentation;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.cydelix.mobile.android.commons.media.config.Config;
import com.cydelix.mobile.android.core.common.di.LocalStoreFactory;
import com.cydelix.mobile.android.core.data.di.ConnectivityFlagFactory;
import com.cydelix.mobile.android.core.data.di.OnboardingFlagFactory;
import com.cydelix.mobile.android.core.data.di.ToggleFlagFactory;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.DomainTestGraph;
import com.cydelix.mobile.android.core.domain.models.DownloadMode;
import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;
import com.cydelix.mobile.android.core.presentation.purchase.screens.PurchaseFragment;
import com.cydelix.mobile.android.core.presentation.settings.screens.ImageLicensesScreen;
import com.cydelix.mobile.android.core.presentation.settings.screens.LegalPageScreen;
import com.cydelix.mobile.android.core.presentation.settings.screens.MicSettingsScreen;
import com.cydelix.mobile.android.core.presentation.settings.screens.SettingsScreen;
import com.cydelix.mobile.android.core.presentation.welcome.screen.WelcomeScreen;
import com.cydelix.mobile.android.core.presentation.onboarding.screens.OnboardingScreen;
import com.cydelix.mobile.android.core.common.config.Constants;
import com.cydelix.mobile.android.core.presentation.di.MicGainFactory;
import com.cydelix.mobile.android.da.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings from the profile tab, with a signed-in, unpaid user, against the backend stand-in:
 * the toggles and the preferences their readers use, and the links (microphone, legal pages,
 * picture credits, get access, logout).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = BaseApplication.class)
public class SettingsTest extends AppTest {

    /**
     * Gives access to the preferences, the download mode and the language combination that the
     * settings screen writes.
     */
    private DomainTestGraph graph;

    @Before
    public void signIn() {
        backend.setClientStatus("ok");
        graph = new DomainTestGraph(backend.origin());
        graph.signIn("settings@example.com", new LanguageCombination("en", "SPA", false, false));
    }

    @Test
    public void theTogglesAreStoredWhereTheirReadersLook() throws Exception {
        openSettings();
        // The starting values, before any tap: the onboarding flag is on and the toggle flag is
        // off.
        assertTrue(OnboardingFlagFactory.provideOnboardingFlag(graph.getPreferences()).get());
        assertFalse(ToggleFlagFactory.provideToggleFlag(graph.getPreferences()).get());

        app.tap("Sound feedback");
        app.tap("Strict mode");
        app.tap("Daily reminder");
        // the lesson player's sound feedback and strict mode, the reminder
        assertFalse(OnboardingFlagFactory.provideOnboardingFlag(graph.getPreferences()).get());
        assertTrue(ToggleFlagFactory.provideToggleFlag(graph.getPreferences()).get());
        // The three taps leave all three flags flipped.
        assertFalse(ConnectivityFlagFactory.provideInstance(graph::getPreferences).get());

        // the download strategy: automatic, then also over mobile data, then manual
        DownloadMode before = graph.getDownloadModePreference().get();
        app.tap("Automatic download");
        DownloadMode automatic = graph.getDownloadModePreference().get();
        assertEquals(before == DownloadMode.MANUAL ? DownloadMode.AUTOMATIC_WIFI : DownloadMode.MANUAL, automatic);
        if (automatic == DownloadMode.MANUAL) {
            app.tap("Automatic download");
        }
        app.tap("Download over mobile data");
        assertEquals(DownloadMode.AUTOMATIC_MOBILE, graph.getDownloadModePreference().get());
        app.tap("Automatic download");
        assertEquals(DownloadMode.MANUAL, graph.getDownloadModePreference().get());
    }

    @Test
    public void theDisplayLanguageIsChosenFromThoseThatTeachTheLearnLanguage() throws Exception {
        openSettings();
        assertTrue(app.runUntil(() -> app.texts().contains("English (US)"), 5000));
        app.tap("Display language");
        // Waits until the latest dialog is a platform AlertDialog that has a list, which is the
        // display language choice.
        assertTrue("the display languages", app.runUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null, 5000));
        android.app.AlertDialog choice = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView options = choice.getListView();
        int french = -1;
        // Looks French up by its shown text; the index stays -1 if French isn't offered, and the
        // assertion below then fails.
        for (int i = 0; i < options.getCount(); i++) {
            if ("French".equals(String.valueOf(options.getItemAtPosition(i)))) {
                french = i;
            }
        }
        assertTrue("French teaches Spanish", french >= 0);
        options.setItemChecked(french, true);
        // Confirming the choice opens a second dialog, so the looper gets 500 ms to show it before
        // its positive button is clicked.
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.runUntil(() -> true, 500);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The locale becomes "fr" while the learn language stays "SPA".
        assertTrue("stored", app.runUntil(() -> graph.getLanguageCombinationSource().getCurrent().blockingGet().getLocale().equals("fr"), 5000));
        assertEquals("SPA", graph.getLanguageCombinationSource().getCurrent().blockingGet().getLearnLanguageAlpha3());
    }

    @Test
    public void getAccessLeadsToThePurchaseScreen() throws Exception {
        openSettings();
        // "Free account" shows that the account section has loaded for this unpaid user.
        assertTrue("the account", app.runUntil(() -> app.texts().contains("Free account"), 20000));
        app.tap("Get full access");
        assertTrue("the purchase screen", app.runUntil(() -> app.shows(PurchaseFragment.class), 20000));
    }

    @Test
    public void theMicrophoneLeadsToItsSettings() throws Exception {
        openSettings();
        app.tap("Microphone");
        assertTrue("the microphone settings", app.runUntil(() -> app.shows(MicSettingsScreen.class), 20000));
    }

    /** The meter follows the microphone (Robolectric's AudioRecord reads this source, one 4096-sample buffer at a time). */
    @Test
    public void theMicLevelFollowsTheMicrophoneAndTheGainIsStoredForTheSpeechDetector() throws Exception {
        // Granted first, so the microphone screen is able to start recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Atomic because the recording thread reads it while the test thread changes it.
        java.util.concurrent.atomic.AtomicInteger amplitude = new java.util.concurrent.atomic.AtomicInteger(400);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    // At 44.1 kHz, one buffer of 4096 samples sleeps 4096 * 1000 / 44100 = 92 ms
                    // (integer division).
                    Thread.sleep(size * 1000L / 44100); // a device blocks until the buffer is full (at 44.1 kHz)
                } catch (InterruptedException e) {
                    // An interrupted read returns no samples.
                    return 0;
                }
                for (int i = 0; i < size; i++) {
                    // Alternates +amplitude and -amplitude, so every sample has the same magnitude
                    // and the RMS equals the amplitude, 400 at first.
                    data[offset + i] = (short) (i % 2 == 0 ? amplitude.get() : -amplitude.get());
                }
                return size;
            }
        });
        try {
            openSettings();
            app.tap("Microphone");
            assertTrue("the microphone settings", app.runUntil(() -> app.shows(MicSettingsScreen.class), 20000));
            android.view.View meter = app.activity().findViewById(R.id.settings_mic_rms_indicator);
            android.view.View circle = meter.findViewById(R.id.rms_circle_white);
            // 400 / 32768 at the default gain of 40 is an RMS of about 0.5: the circle moves to half the meter
            assertTrue("a loud input", app.runUntil(() -> meterAt(circle) > meter.getWidth() * 0.4f, 10000));
            // With the amplitude at 0, every sample is 0, and the circle must return below 1 px.
            amplitude.set(0);
            assertTrue("silence", app.runUntil(() -> meterAt(circle) < 1, 10000));

            ((android.widget.SeekBar) app.activity().findViewById(R.id.settings_mic_gain_control)).setProgress(70);
            // where SpeechDetector reads the gain that scales the microphone's samples
            android.content.Context context = RuntimeEnvironment.getApplication();
            // The gain is read from the package's ".sharedprefs" file under "mic_gain", where 40
            // is the default; after setProgress(70) it must read 70.
            assertEquals(70, context.getSharedPreferences(context.getPackageName() + ".sharedprefs", 0).getInt("mic_gain", 40));
            app.activity().onBackPressed(); // the screen's pause stops the recording
            app.runUntil(() -> true, 500);
        } finally {
            // Cleared in finally, so no later test reads this source.
            ShadowAudioRecord.clearSource();
        }
    }

    private static float meterAt(android.view.View circle) {
        // Advances the main looper by 250 ms, past the animation, so the translation read next is
        // the value it settled at.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250)); // the meter's 200 ms animation
        return circle.getTranslationX();
    }

    @Test
    public void logoutLeadsToWelcomeWithTheSessionCleared() throws Exception {
        openSettings();
        app.tap("Log out");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("welcome", app.runUntil(() -> app.shows(WelcomeScreen.class), 20000));
        // A new graph reads the stored session, so an empty auth shows that logout removed it from
        // storage.
        assertTrue("no session", new DomainTestGraph(backend.origin()).getAuthService().observeAuth().isEmpty().blockingGet());
    }

    @Test
    public void withTheNewProductTourLogoutLeadsToTheProductTour() throws Exception {
        Constants.DefaultValues.values.put("new_product_tour", true);
        try {
            openSettings();
            app.tap("Log out");
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue("the product tour", app.runUntil(() -> app.shows(OnboardingScreen.class), 20000));
        } finally {
            // Reset in finally, so later tests see the flag off even when this test fails.
            Constants.DefaultValues.values.put("new_product_tour", false);
        }
    }

    // --- job 5: the legal pages

    @Test
    public void aLegalPageIsFetchedStoredAndShown() throws Exception {
        openSettings();
        app.tap("Terms and conditions");
        // The WebView loads a local file, not the page's web address.
        String url = loadedLegalPage();
        assertTrue(url, url.startsWith("file://"));
        // The stored file holds the whole page, up to its closing html tag.
        assertTrue(new String(Files.readAllBytes(new File(URI.create(url)).toPath()), StandardCharsets.UTF_8).contains("</html>"));

        // offline, the stored copy is shown
        backend.setUnavailable("*/*/embed.html");
        app.activity().onBackPressed();
        assertTrue(app.runUntil(() -> app.shows(SettingsScreen.class), 5000));
        app.runUntil(() -> true, 1000);
        app.tap("Terms and conditions");
        assertEquals(url, loadedLegalPage());
    }

    @Test
    public void aLegalPageNeverStoredShowsTheErrorOfflineAndItsRetryLoadsIt() throws Exception {
        // Unavailable from the start, so the page is never stored and the screen can show only the
        // error.
        backend.setUnavailable("*/*/embed.html");
        openSettings();
        app.tap("Imprint");
        assertTrue("the error", app.runUntil(() -> app.shows(LegalPageScreen.class) && app.texts().contains("Retry"), 20000));

        backend.setUnavailable(null);
        app.tap("Retry");
        // After the retry, a page URL ending in ".html" is loaded.
        assertTrue(loadedLegalPage().endsWith(".html"));
    }

    // --- job 6: the picture credits

    @Test
    public void thePictureCreditsListTheStoredImagesLicensesAndALicenseOpensItsLink() throws Exception {
        // an image of the course, as a lesson download stores it
        Config media = LocalStoreFactory.proxyProvideLocalStore(RuntimeEnvironment.getApplication());
        // Passes whether the directory is created now or already exists.
        assertTrue(media.getImagesDirectory().mkdirs() || media.getImagesDirectory().isDirectory());
        // The contents are a single byte; the screen lists the image under the part of its file
        // name before "_square_640.jpg".
        Files.write(new File(media.getImagesDirectory(), "spa-img-hola_square_640.jpg").toPath(), new byte[]{1});

        openSettings();
        app.tap("Picture credits");
        assertTrue("the licence", app.runUntil(() -> app.shows(ImageLicensesScreen.class)
                && app.texts().contains("spa-img-hola") && app.texts().contains("CC0 1.0"), 20000));
        assertTrue(app.texts().contains("Backend stand-in"));

        app.tap("spa-img-hola");
        // Reads the intent that tapping the image's license started.
        Intent link = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://creativecommons.org/publicdomain/zero/1.0/", link.getDataString());
    }

    private String loadedLegalPage() throws Exception {
        String[] url = new String[1];
        assertTrue("a legal page", app.runUntil(() -> {
            if (!app.shows(LegalPageScreen.class)) {
                return false;
            }
            // Polls until the legal screen shows and its WebView has loaded some URL, then returns
            // that URL.
            url[0] = shadowOf((WebView) app.activity().findViewById(R.id.legal_webview)).getLastLoadedUrl();
            return url[0] != null;
        }, 20000));
        return url[0];
    }

    private void openSettings() throws Exception {
        app = AppScreen.launch();
        assertTrue("home", app.runUntil(() -> app.shows(HomeViewFragment.class) && app.texts().contains("Greetings"), 20000));
        app.fromProfile("Settings");
        // Waits for "Sound feedback", so the toggles are on screen before a test taps them.
        assertTrue("the settings", app.runUntil(() -> app.shows(SettingsScreen.class) && app.texts().contains("Sound feedback"), 20000));
        app.runUntil(() -> true, 1000);
    }
}
