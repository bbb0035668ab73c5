/*
 * Exercises the paywall reached through the purchases deep link, with an unpaid account learning
 * Spanish, against the SKUs served by the backend and the purchase held by BillingClient.StandIn.
 * Each test signs in a new numbered account, and dropAppState clears the held purchase after every
 * test. The tests cover the offered options and prices, a flow that ends without a purchase, a
 * verified purchase that makes premium() true and unlocks a lesson, a product list given through
 * the billing.products property, a failed verification and its retry, and the banner of a locked
 * course overview.
 */
package com.cydelix.mobile.android.core.presentation;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import com.android.billingclient.api.BillingClient;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.DomainTestGraph;
import com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase;
import com.cydelix.mobile.android.core.domain.usecases.ScheduleFactory;
import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;
import com.cydelix.mobile.android.core.presentation.lessonlist.e.LessonListFragment;
import com.cydelix.mobile.android.core.presentation.purchase.screens.PurchaseFragment;
import com.cydelix.mobile.android.da.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The paywall from the app's start with a signed-in, unpaid user, against the backend stand-in's
 * SKUs and the billing stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PurchaseTest extends AppTest {

    /**
     * For an unpaid user this link opens PurchaseFragment; once the user is premium, the same link
     * leads to home.
     */
    private static final String PURCHASES_LINK = "https://www.langapp.example/deeplinks/purchases";

    /**
     * Static because JUnit builds a new instance for each test; an instance field would restart at
     * 0 and give every test the same account "buyer1".
     */
    private static int accounts;
    private DomainTestGraph graph;

    /** An account of its own per test: a verified purchase stays with its account. */
    @Before
    public void signIn() {
        backend.setClientStatus("ok");
        graph = new DomainTestGraph(backend.origin());
        graph.signIn("buyer" + (++accounts) + "@example.com", new LanguageCombination("en", "SPA", false, false));
    }

    @After
    public void dropAppState() {
        // Clears the purchase after every test, since the tests that set none rely on the store
        // holding nothing.
        BillingClient.StandIn.setPurchase(null);
    }

    @Test
    public void thePurchasesLinkShowsTheOptionsOfTheSkusWithTheStorePrices() throws Exception {
        openThePaywall();
        // The per-month texts match the total divided by the months, rounded to cents: 44.99 / 6 ≈
        // 7.498 gives €7.50, and 59.99 / 12 ≈ 4.999 gives €5.00.
        assertTrue(app.texts().containsAll(Arrays.asList("Unlock every Spanish lesson",
                "1 month", "€9.99 per month", "€9.99 charged every month",
                "6 months", "€7.50 per month", "€44.99 charged every 6 months",
                "12 months", "€5.00 per month", "€59.99 charged every 12 months")));
    }

    @Test
    public void choosingAnOptionEndsUnboughtAndTheLessonsStayLocked() throws Exception {
        openThePaywall();
        // No purchase was set, so the flow started here ends without one.
        select("1 month");
        // the store holds no purchase: the flow ends as cancelled, and the options stay
        assertTrue(app.shows(PurchaseFragment.class));
        assertTrue(app.texts().contains("1 month"));
        assertFalse(app.texts().contains("Something went wrong."));
        assertFalse(app.texts().contains("Your purchase could not be verified."));
        // The user is still not premium after the flow ends.
        assertFalse(premium().isPremium().blockingGet());
    }

    @Test
    public void aPurchaseIsVerifiedAndTheUserIsPremium() throws Exception {
        openThePaywall();
        // The purchase is set before the option is chosen, so the flow started by the select
        // button finds it.
        BillingClient.StandIn.setPurchase("subscription_6_month_spa");
        select("6 months");
        // After a purchase the paywall closes and home shows.
        assertTrue("home", app.runUntil(() -> app.shows(HomeViewFragment.class) && app.texts().contains("Greetings"), 20000));
        assertFalse(app.shows(PurchaseFragment.class));
        // home's purchase checker finds the store's purchase and has it verified
        assertTrue("verified", app.runUntil(() -> premium().isPremium().blockingGet(), 20000));

        // the premium resolver now routes the link to the purchases home, without the paywall
        app.activity().finish();
        // The link is relaunched on a new activity, so the routing is decided from the
        // now-verified premium state.
        app = AppScreen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(PURCHASES_LINK)));
        assertTrue("home", app.runUntil(() -> app.shows(HomeViewFragment.class) && app.texts().contains("Greetings"), 20000));
        assertFalse(app.shows(PurchaseFragment.class));

        // the content was cleared and comes again unlocked: a lesson that was locked no longer leads to the paywall
        app.activity().finish();
        app = AppScreen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://www.langapp.example/en/learn_languages/SPA/course_overviews/spa-overview-grammar/courses/spa-course-past/")));
        // This page only lists the lesson; the lock check happens on the tap below.
        assertTrue(app.runUntil(() -> app.shows(LessonListFragment.class) && app.texts().contains("Past tense"), 20000));
        app.tap("Past tense");
        // The result is ignored on purpose: this waits up to 3 s for the paywall, and the next
        // assertion fails if it appeared.
        app.runUntil(() -> app.shows(PurchaseFragment.class), 3000);
        assertFalse(app.shows(PurchaseFragment.class));
    }

    // --- the rules the jobs rest on

    @Test
    public void onlyTheSkusThatTheStoreHasAreOffered() throws Exception {
        // Lists a single SKU. Its price of 4990000 micros (millionths of the currency unit) is
        // 4.99 USD, which shows as "$4.99 per month".
        File products = File.createTempFile("store_products", ".json");
        Files.write(products.toPath(), ("[{\"productId\": \"subscription_1_month_spa\", \"type\": \"subs\", "
                + "\"price_amount_micros\": 4990000, \"price_currency_code\": \"USD\"}]").getBytes(StandardCharsets.UTF_8));
        // Set before the launch, because the app reads the product list when the paywall loads.
        System.setProperty("billing.products", products.getPath());
        try {
            app = AppScreen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(PURCHASES_LINK)));
            assertTrue(app.runUntil(() -> app.shows(PurchaseFragment.class) && app.texts().contains("1 month"), 20000));
            assertTrue(app.texts().contains("$4.99 per month"));
            assertFalse(app.texts().contains("6 months"));
            assertFalse(app.texts().contains("12 months"));
        } finally {
            // Cleared and deleted in finally, so later tests get the default SKUs even when an
            // assertion fails.
            System.clearProperty("billing.products");
            products.delete();
        }
    }

    @Test
    public void aFailedVerificationShowsItsErrorAndItsRetryVerifies() throws Exception {
        // the store holds a purchase that the backend can't verify now
        BillingClient.StandIn.setPurchase("subscription_12_month_spa");
        // The pattern covers any version and account path of the verification endpoint, so the
        // verification fails; setting null below makes it reachable again.
        backend.setUnavailable("v1.0.0/*/accounts/*/google_play_verifications");
        app = AppScreen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(PURCHASES_LINK)));
        assertTrue("the verification error", app.runUntil(() -> app.shows(PurchaseFragment.class)
                && app.texts().contains("Your purchase could not be verified."), 20000));
        assertFalse(premium().isPremium().blockingGet());

        backend.setUnavailable(null);
        // The error's button retries the verification; once it succeeds, the paywall gives way to
        // home and the user is premium.
        app.activity().findViewById(R.id.purchase_screen_purchase_error_button).performClick();
        assertTrue("home", app.runUntil(() -> app.shows(HomeViewFragment.class) && !app.shows(PurchaseFragment.class), 20000));
        assertTrue(premium().isPremium().blockingGet());
    }

    @Test
    public void theBannerOfALockedCourseOverviewLeadsToThePaywall() throws Exception {
        app = AppScreen.launch();
        assertTrue(app.runUntil(() -> app.texts().contains("Greetings"), 20000));
        ((BottomNavigationView) app.activity().findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.action_courses);
        assertTrue("the course overviews", app.runUntil(() -> app.texts().contains("Grammar"), 20000));
        app.tap("Grammar");
        assertTrue("the banner", app.runUntil(() -> app.texts().contains("See plans"), 20000));

        app.tap("See plans");
        assertTrue("the paywall", app.runUntil(() -> app.shows(PurchaseFragment.class) && app.texts().contains("12 months"), 20000));
    }

    /** Whether the signed-in user is premium, as the app reads it. */
    private IsUserPremiumUseCase premium() {
        // Builds a new use case on each call from the graph's suppliers, so each read sees the
        // account's current state.
        return ScheduleFactory.newInstance(graph::getLanguageCombinationSource, graph::getUserService, graph::getGraphRepository);
    }

    private void openThePaywall() throws Exception {
        app = AppScreen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(PURCHASES_LINK)));
        assertTrue("the options", app.runUntil(() -> app.shows(PurchaseFragment.class) && app.texts().contains("12 months"), 20000));
    }

    /** Taps the select button of the option of this duration. */
    private void select(String duration) throws Exception {
        // find may return a view nested inside the option, so the loop climbs parents until it
        // reaches a direct child of the container. That child is the whole option row, and the
        // select button looked up inside it belongs to this duration.
        View option = AppScreen.find(app.activity().findViewById(R.id.purchase_screen_button_container), duration);
        while (option.getParent() != app.activity().findViewById(R.id.purchase_screen_button_container)) {
            option = (View) option.getParent();
        }
        option.findViewById(R.id.purchase_screen_item_select_button).performClick();
        app.runUntil(() -> true, 1000);
    }
}
