/*
 * Covers the rate screen, the rating prompt, invitations, the other language apps and help, each
 * from a fresh launch with a newly signed-in account that learns Spanish. Most tests reach an
 * action through app.fromProfile and then read the intent the app started with startedActivity,
 * checking it with assertStore or assertHelpCenter. The rating prompt is driven by logging lesson
 * completions to RateUs before home starts, and its buttons are found by their text. Some tests
 * register activities and intent filters in the package manager, so that share and view intents
 * resolve to an app.
 */
package com.cydelix.mobile.android.core.presentation;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cydelix.mobile.android.core.common.config.Constants;
import com.cydelix.mobile.android.core.data.entities.Auth;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.DomainTestGraph;
import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;
import com.cydelix.mobile.android.core.presentation.invitefriends.screen.InviteFriendsScreen;
import com.cydelix.mobile.android.core.presentation.moreapps.screen.MoreAppsFragment;
import com.cydelix.mobile.android.core.presentation.rateapp.screen.RateAppScreen;
import com.cydelix.mobile.android.da.R;
import com.cydelix.rateus.Event;
import com.cydelix.rateus.EventType;
import com.cydelix.rateus.RateUs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Locale;

import zendesk.support.guide.HelpCenterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rate the app, the rating prompt, invite friends, more apps and help, from the app's start with a
 * signed-in user who learns Spanish. Until the profile screen is in the app, its actions (rate,
 * invite, more languages, help) are run as the app's component binds them for the activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RateAndShareTest extends AppTest {

    /**
     * Static so that it keeps counting across test instances: each test gets its own account
     * (rater1, rater2, ...), and a purchase made through buy stays on that test's account.
     */
    private static int accounts;
    /**
     * Kept for its uuid, which buy puts into the verification path.
     */
    private Auth auth;

    @Before
    public void signIn() throws Exception {
        backend.setClientStatus("ok");
        auth = new DomainTestGraph(backend.origin()).signIn("rater" + (++accounts) + "@example.com",
                new LanguageCombination("en", "SPA", false, false));
        // the rating library keeps the first application it is given; each test's app gets its own
        Field instance = RateUs.class.getDeclaredField("instance");
        // The static field is set to null by reflection before init, so init takes this test's
        // application; this depends on the library's field being named "instance".
        instance.setAccessible(true);
        instance.set(null, null);
        RateUs.init(RuntimeEnvironment.getApplication());
    }

    // --- the jobs

    @Test
    public void theRateActionShowsTheRateScreenWhoseButtonOpensTheStore() throws Exception {
        startAtHome();
        app.fromProfile("Rate the app");
        assertTrue(app.runUntil(() -> app.shows(RateAppScreen.class), 5000));
        assertTrue(app.texts().containsAll(Arrays.asList("Rate the app", "Do you like the app?")));

        app.tap("Rate the app");
        // The store intent must point to the app's own package.
        assertStore(startedActivity(), RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void theRateLinkShowsTheRateScreenToAPremiumUserOnly() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.langapp.example/deeplinks/rate"));
        app = AppScreen.launch(link);
        assertTrue("home", app.runUntil(() -> app.shows(HomeViewFragment.class) && app.texts().contains("Greetings"), 20000));
        // The result is ignored: this waits up to 2 s, and an unpaid user must still not see the
        // rate screen.
        app.runUntil(() -> app.shows(RateAppScreen.class), 2000);
        assertFalse("not premium", app.shows(RateAppScreen.class));

        app.activity().finish();
        // The purchase is verified directly on the backend after the first activity finishes, so
        // the next launch reads the account as premium.
        buy("subscription_6_month_spa");
        app = AppScreen.launch(link);
        assertTrue("premium", app.runUntil(() -> app.shows(RateAppScreen.class), 20000));
    }

    @Test
    public void thePromptAfterThreeLessonsLeadsALikerToTheStore() throws Exception {
        // The completions are logged before home starts, since the prompt is decided when home
        // starts.
        completeLessons(3);
        startAtHome();
        assertTrue("the prompt", app.runUntil(() -> prompt() != null, 10000));
        answer("Yes");
        answer("Rate now");
        assertStore(startedActivity(), RuntimeEnvironment.getApplication().getPackageName());
        // Answering "Rate now" closes the prompt.
        assertFalse(prompt().isShowing());
    }

    @Test
    public void thePromptLeadsADislikerToHelp() throws Exception {
        completeLessons(3);
        startAtHome();
        assertTrue("the prompt", app.runUntil(() -> prompt() != null, 10000));
        answer("Not really");
        answer("Give feedback");
        assertHelpCenter(startedActivity());
    }

    @Test
    public void theInviteActionSharesTheInvitationByEmailSmsAndGooglePlus() throws Exception {
        // Registers an activity for each of the two MIME types, so the share intents of both types
        // resolve.
        answersShares("plain/text");
        answersShares("text/plain");
        // With telephony on, the SMS option is offered;
        // withoutAnEmailAppOrTelephonyTheInvitationSaysSoAndOffersNoSms checks that it is hidden
        // when telephony is off.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        startAtHome();
        app.fromProfile("Invite friends");
        assertTrue(app.runUntil(() -> app.shows(InviteFriendsScreen.class), 5000));

        app.tap("Invite by email");
        // Each tap starts one activity, and startedActivity takes the started intents from the
        // queue in order, so each check reads the intent of the tap just before it.
        Intent chooser = startedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose an email app", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Learn Spanish with me", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(INVITATION, email.getStringExtra(Intent.EXTRA_TEXT));

        app.tap("Invite by SMS");
        Intent sms = startedActivity();
        assertEquals(Intent.ACTION_SEND, sms.getAction());
        assertEquals(INVITATION, sms.getStringExtra(Intent.EXTRA_TEXT));

        app.tap("Invite by Google+");
        Intent googlePlus = startedActivity();
        // This share is sent to one fixed package rather than through a chooser.
        assertEquals("com.google.android.apps.plus", googlePlus.getPackage());
        assertEquals(INVITATION, googlePlus.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theMoreLanguagesActionListsTheOtherLanguageAppsAndOpensOneInTheStore() throws Exception {
        startAtHome();
        app.fromProfile("More languages");
        assertTrue(app.runUntil(() -> app.shows(MoreAppsFragment.class) && app.texts().contains("Danish"), 5000));
        // sorted by name, without the Spanish app of the learned language
        assertEquals(Arrays.asList("Danish", "Dutch", "English"), app.texts().subList(2, 5));

        app.tap("English");
        // Tapping an app opens the store page for that app's package.
        assertStore(startedActivity(), "com.cydelix.mobile.android.eng");
    }

    @Test
    public void theHelpActionOpensTheSupportScreen() throws Exception {
        startAtHome();
        app.fromProfile("Help");
        // Help starts HelpCenterActivity directly, with no chooser.
        Intent help = startedActivity();
        assertHelpCenter(help);
    }

    // --- the rules they rest on

    @Test
    public void thePromptWaitsForTheThirdLessonAndAfterNoThanksStaysAway() throws Exception {
        completeLessons(2);
        startAtHome();
        // The result is ignored: this waits 3 s, and since no dialog has been shown in this test,
        // prompt() must still be null after two completions.
        app.runUntil(() -> prompt() != null, 3000);
        assertNull("two lessons", prompt());

        completeLessons(1);
        app.activity().finish();
        // The relaunch gives home a new start, so the third completion is counted.
        startAtHome();
        assertTrue("three lessons", app.runUntil(() -> prompt() != null, 10000));
        answer("Not really");
        // "Not really" followed by "No, thanks" declines without rating or feedback.
        answer("No, thanks");
        assertFalse(prompt().isShowing());

        // shown less than 30 days ago: the next home start does not ask again
        completeLessons(1);
        // The dialog just answered is kept so the next check can tell whether a new dialog
        // appeared.
        Dialog answered = prompt();
        app.activity().finish();
        startAtHome();
        app.runUntil(() -> prompt() != answered, 3000);
        // Compared by identity: the latest dialog is still the answered one, so home showed no new
        // dialog even after a fourth completion.
        assertTrue("not again", prompt() == answered);
    }

    @Test
    public void withoutAStoreAppTheStoreOpensOnTheWeb() throws Exception {
        // With checkActivities on, starting an intent that no activity resolves throws. The store
        // app's scheme has no activity here, so only the web page registered below can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        answers(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com")), "https", "play.google.com");
        startAtHome();
        app.fromProfile("More languages");
        assertTrue(app.runUntil(() -> app.texts().contains(multiLanguageAppText()), 5000));
        app.tap(multiLanguageAppText());
        Intent web = startedActivity();
        // The web page is the store's details page for the multi-language app's package.
        assertEquals("https://play.google.com/store/apps/details?id=com.cydelix.mobile.android.en", web.getDataString());
    }

    @Test
    public void withoutAnEmailAppOrTelephonyTheInvitationSaysSoAndOffersNoSms() throws Exception {
        // With telephony off the SMS option is hidden, and with no share app registered the email
        // tap ends in a toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false);
        startAtHome();
        app.fromProfile("Invite friends");
        assertTrue(app.runUntil(() -> app.shows(InviteFriendsScreen.class), 5000));
        assertFalse(app.texts().contains("Invite by SMS"));

        app.tap("Invite by email");
        assertTrue(app.runUntil(() -> "No email app found.".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    // --- helpers

    private static final String INVITATION = "I am learning Spanish with this app. Try it too: https://www.langapp.example";

    /** A purchase of the SKU, verified by the backend as the store's purchase would be. */
    private void buy(String sku) throws Exception {
        // The order id and token are fixed; only the SKU changes between calls.
        String verification = "{\"google_play_verification\": {\"subscription_id\": \"" + sku
                + "\", \"google_play_order_id\": \"order-1\", \"recurring_payment_google_play_reference\": \"token-1\"}}";
        // The try-with-resources block closes the response; the call is synchronous, so the
        // purchase exists once it returns.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(backend.apiBaseUrl() + "v1.0.0/en/accounts/" + auth.getUuid() + "/google_play_verifications")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), verification))
                .build()).execute()) {
            // 201 means the backend created the verification.
            assertEquals(201, response.code());
        }
    }

    private void startAtHome() throws Exception {
        app = AppScreen.launch();
        assertTrue("home", app.runUntil(() -> app.shows(HomeViewFragment.class) && app.texts().contains("Greetings"), 20000));
    }

    /** Lesson completions as the lesson end page logs them. */
    private static void completeLessons(int count) {
        // One logged event per lesson, with the same type and name on each call.
        for (int i = 0; i < count; i++) {
            RateUs.logEvent(new Event(EventType.USER_EVENT, "lesson completion"));
        }
    }

    private static Dialog prompt() {
        // Returns the latest dialog of any kind, not only the rating prompt; it is null until some
        // dialog has been shown.
        return ShadowDialog.getLatestDialog();
    }

    private void answer(String text) throws Exception {
        // The button is looked up by its text in the dialog's view tree; if no view has that text,
        // the test fails with the missing text in the message.
        View button = AppScreen.find(prompt().getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no " + text + " in the prompt");
        }
        button.performClick();
        app.runUntil(() -> true, 1000);
    }

    private Intent startedActivity() throws Exception {
        // A one-element array, because the lambda can't assign a local. getNextStartedActivity
        // removes the intent it returns, so each call yields the next started activity or waits up
        // to 10 s for one.
        Intent[] started = new Intent[1];
        assertTrue("an activity started", app.runUntil(() ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        return started[0];
    }

    private static void assertStore(Intent store, String packageName) {
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store is opened through the market scheme's details page for the package.
        assertEquals("market://details?id=" + packageName, store.getDataString());
    }

    private static void assertHelpCenter(Intent help) {
        assertEquals(HelpCenterActivity.class.getName(), help.getComponent().getClassName());
        // Starts the help activity from the intent itself and checks that its title is
        // HelpCenterActivity.TITLE.
        HelpCenterActivity screen = org.robolectric.Robolectric.buildActivity(HelpCenterActivity.class, help).setup().get();
        assertEquals(HelpCenterActivity.TITLE, screen.getTitle().toString());
    }

    private static String multiLanguageAppText() {
        // The count in the text is the number of fallback locales listed for Locale.UK.
        return "All " + Constants.Locales.localeFallbacks.get(Locale.UK).size() + " languages in one app";
    }

    /** An app that takes shares of this type. */
    private static void answersShares(String type) throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType(type);
        // The class name includes the type's hash code, so each MIME type registers a separate
        // activity.
        ComponentName sharer = new ComponentName("com.example.share", "com.example.share.Share" + type.hashCode());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(sharer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(sharer, filter);
    }

    /** An app, e.g. a browser, that views addresses of this scheme and host. */
    private static void answers(Intent intent, String scheme, String host) throws Exception {
        IntentFilter filter = new IntentFilter(intent.getAction());
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // A null port lets the filter match the host on any port.
        filter.addDataAuthority(host, null);
        ComponentName viewer = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }
}
