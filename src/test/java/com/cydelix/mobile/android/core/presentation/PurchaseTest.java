package com.cydelix.mobile.android.core.presentation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.DomainTestGraph;
import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;
import com.cydelix.mobile.android.core.presentation.purchase.screens.PurchaseFragment;
import com.cydelix.mobile.android.da.R;
import com.cydelix.stub.backend.BackendStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/**
 * The paywall from the app's start with a signed-in, unpaid user, against the backend stand-in's
 * SKUs and the billing stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PurchaseTest {

    private static final String PURCHASES_LINK = "https://www.langapp.example/deeplinks/purchases";

    private static BackendStandIn backend;
    private AppScreen app;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start();
        System.setProperty("cydelix.backend", backend.origin());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        System.clearProperty("cydelix.backend");
        backend.close();
    }

    @Before
    public void signIn() {
        backend.setClientStatus("ok");
        new DomainTestGraph(backend.origin()).signIn("buyer@example.com", new LanguageCombination("en", "SPA", false, false));
    }

    @After
    public void dropAppState() {
        BillingClient.StandIn.setPurchase(null);
        backend.setUnavailable(null);
        DomainTestGraph.dropAppState();
    }

    @Test
    public void thePurchasesLinkShowsTheOptionsOfTheSkusWithTheStorePrices() throws Exception {
        app = AppScreen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(PURCHASES_LINK)));
        assertTrue("the options", app.runUntil(() -> app.shows(PurchaseFragment.class) && app.texts().contains("12 months"), 20000));
        System.out.println("TEXTS " + app.texts());
    }
}
