/*
 * Runs the in-app subscription purchase cycle on a Play BillingClient and publishes its progress
 * through three observable fields. connect() opens the billing connection. loadSkus() fetches the
 * backend product list and queries Play for their subs details, then matches the two into products
 * sorted by backend order; owned subscriptions are then replayed through handlePurchase() and the
 * sync is marked done. launchPurchaseFlow() records the offer and starts the Play flow, whose
 * result comes back in onPurchasesUpdated(). Purchases are verified on the server with the current
 * user and locale, each outcome is tracked and published as a PurchaseResult, and release()
 * disposes pending work and drops observers.
 */
package com.cydelix.mobile.android.core.presentation.purchase.factories;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.cydelix.mobile.android.core.common.util.LocaleUtils;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.data.entities.GooglePlayVerification;
import com.cydelix.mobile.android.core.data.entities.GooglePlayVerificationResult;
import com.cydelix.mobile.android.core.data.entities.Sku;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.domain.repositories.GooglePlayVerificationService;
import com.cydelix.mobile.android.core.domain.usecases.ClearContentUseCase;
import com.cydelix.mobile.android.core.domain.usecases.GetSkusForCurrentLearnLanguageUseCase;
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase;
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter;
import com.cydelix.mobile.android.core.presentation.purchase.models.PurchaseResult;
import com.cydelix.mobile.android.core.presentation.purchase.tracking.PurchaseTracker;

import timber.log.Timber;

import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class BillingManagerImpl implements PurchasesUpdatedListener, BillingManager {

    /**
     * Used only for its package name in verification requests.
     */
    private final Context context;
    private final BillingClient billingClient;
    private final GooglePlayVerificationService verifier;
    private final GetUserUseCase userRepository;
    private final ClearContentUseCase dataResetter;
    private final LocaleProvider sessionStore;
    private final GetSkusForCurrentLearnLanguageUseCase purchaseRepository;
    private final PurchaseTracker tracker;
    /**
     * Connection, purchase and sync results reach observers through these three fields; release()
     * removes all of their observers.
     */
    private final ObservableField<Boolean> connectionStatus = new ObservableField<>();
    private final ObservableField<PurchaseResult> purchaseState = new ObservableField<>();
    private final ObservableField<Boolean> syncState = new ObservableField<>();

    /**
     * Holds the subscriptions made by loadSkus() and handlePurchase() so that release() can cancel
     * them; clear() leaves the container usable for later calls.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Null until the SKU details have been matched in onSkusMatched(); hasSubscriptions() and
     * findSkuDetails() read it.
     */
    private List<PurchaseItem> products;
    /**
     * Offer of the most recently launched flow, kept for the success and failure events; period
     * stays 0 if no flow was launched by this instance.
     */
    private int period;
    private String currency;
    private String price;
    /**
     * Set when a flow is launched so that onPurchasesUpdated() can tell its own result apart and
     * send the success event once; cleared there or by resetPurchaseState().
     */
    private boolean purchasing = false;
    /**
     * Mirror of connectionStatus for synchronous reads through isConnected().
     */
    private boolean connected = false;
    private HomePresenter homeRefresher;

    /**
     * Purchase updates are routed through the listener wrapper, with this instance set as its
     * listener, because the BillingClient is passed in already built.
     */
    BillingManagerImpl(Context context, BillingClient billingClient, GooglePlayVerificationService verifier, GetUserUseCase userRepository, LocaleProvider sessionStore, PurchasesUpdatedListenerWrapper listener, GetSkusForCurrentLearnLanguageUseCase purchaseRepository, ClearContentUseCase dataResetter, PurchaseTracker tracker, HomePresenter homeRefresher) {
        this.context = context;
        this.billingClient = billingClient;
        this.verifier = verifier;
        this.userRepository = userRepository;
        this.dataResetter = dataResetter;
        this.sessionStore = sessionStore;
        this.purchaseRepository = purchaseRepository;
        this.tracker = tracker;
        this.homeRefresher = homeRefresher;

        listener.setListener(this);
    }

    @Override
    public boolean isConnected() {
        return this.connected;
    }

    @Override
    public boolean hasSubscriptions() {
        // False both before the product list is loaded and when Play returned no matching
        // subscriptions.
        return this.products != null && !this.products.isEmpty();
    }

    @Override
    public boolean isPurchasing() {
        return this.purchasing;
    }

    @Override
    public boolean hasActivePurchase() {
        // True once any result has been published, whether it is a success or a failure.
        return this.purchaseState.getValue() != null;
    }

    @Override
    public void resetPurchaseState() {
        this.purchasing = false;
        this.purchaseState.refresh();
    }

    @Override
    public List<PurchaseItem> getProducts() {
        return this.products;
    }

    @Override
    public void addConnectionObserver(ObservableFieldObserver<Boolean> observer) {
        this.connectionStatus.addObserver(observer);
    }

    @Override
    public void addSyncObserver(ObservableFieldObserver<Boolean> observer) {
        this.syncState.addObserver(observer);
    }

    @Override
    public void addPurchaseObserver(ObservableFieldObserver<PurchaseResult> observer) {
        this.purchaseState.addObserver(observer);
    }

    @Override
    public void connect() {
        // Both callbacks update the observable and the flag together; a setup code of 0 counts as
        // connected, and any other code counts as disconnected.
        billingClient.startConnection(new com.android.billingclient.api.BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int billingResponseCode) {
                connectionStatus.setValue(billingResponseCode == 0);
                connected = billingResponseCode == 0;
            }

            @Override
            public void onBillingServiceDisconnected() {
                connectionStatus.setValue(false);
                connected = false;
            }
        });
    }

    @Override
    public void loadSkus() {
        // The backend fetch runs on the io scheduler, and its result is handled on the main thread
        // in onSkusLoaded() or onSkuLoadFailed().
        final io.reactivex.disposables.Disposable disposable = purchaseRepository.get()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onSkusLoaded, this::onSkuLoadFailed);
        disposables.add(disposable);
    }

    private void onSkusLoaded(List<Sku> skus) throws Exception {
        // Only the SKU ids go into the "subs" details query; its result arrives in onSkuDetailsResponse().
        List<String> skuIds = CollectionsKt.map(skus, Sku::getId);

        final SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skuIds)
                .setType("subs")
                .build();

        billingClient.querySkuDetailsAsync(params, this);
    }

    @SuppressWarnings("unused")
    private void onSkuLoadFailed(Throwable error) throws Exception {
        this.syncState.setValue(false);
    }

    @Override
    public void launchPurchaseFlow(final Activity activity, String skuId, int period, String currency, String price) {
        // Stored before launching because the outcome arrives later in onPurchasesUpdated(), which
        // needs these values for the success event.
        this.period = period;
        this.price = price;
        this.currency = currency;

        this.purchasing = true;

        final com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder()
                .setSku(skuId)
                .setType("subs")
                .build();

        // The flow result arrives separately. Only a nonzero launch code is handled here, and it
        // is both tracked and published as a client error.
        int responseCode = billingClient.launchBillingFlow(activity, flowParams);

        if (responseCode != 0) {
            trackError(PurchaseResult.ErrorType.CLIENT_ERROR, period);
            purchaseState.setValue(PurchaseResult.builder().setSuccess(false).setError(PurchaseResult.ErrorType.CLIENT_ERROR).build());
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
        // Play details are matched against a fresh fetch of the backend list, observed on the main
        // thread; a nonzero code, a null list or an empty list publishes a failed sync instead.
        if (responseCode == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
            purchaseRepository.get()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            sku -> onSkusMatched(skuDetailsList, sku),
                            BillingManagerImpl::logSyncError
                    );
        } else {
            syncState.setValue(false);
        }
    }

    @SuppressWarnings("unused")
    private void onSkusMatched(List<SkuDetails> skuDetailsList, List<Sku> sku) throws Exception {
        // products must be set before owned purchases are replayed, because handlePurchase() looks
        // up each purchase's details in it.
        this.products = sortByPosition(matchPurchases(skuDetailsList, sku));

        // Owned subscriptions are verified again on each sync. If this query returns a nonzero
        // code they are skipped, but the sync still reports true.
        final Purchase.PurchasesResult response = billingClient.queryPurchases("subs");
        if (response.getResponseCode() == 0) {
            for (Purchase purchase : response.getPurchasesList()) {
                handlePurchase(purchase);
            }
        }

        syncState.setValue(true);
    }

    /**
     * Implements the callback method from PurchasesUpdatedListener.
     * Once calling BillingClient.launchBillingFlow (e.g., when user wants to purchase an item),
     * we (and you) will be notified of it here.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
            // Only a flow started here sends the success event, using the order id of the newest
            // purchase. With purchase times 100 and 200, the ascending sort puts 200 last, and
            // that purchase's order id is tracked.
            if (purchasing) {
                purchasing = false;
                // Sorted on a copy, so the list passed in by the billing library is left
                // unchanged.
                final List<Purchase> purchasesList = new ArrayList<>(purchases);
                Collections.sort(purchasesList, BillingManagerImpl::comparePurchaseTime);
                trackPurchaseSuccess(CollectionsKt.last(purchasesList).getOrderId(), period, currency, price);
            }
            // Published as unverified right away; the verification started by handlePurchase()
            // finishes asynchronously and then publishes a verified success or a verification
            // failure.
            purchaseState.setValue(PurchaseResult.builder().setSuccess(true).setVerified(false).build());
            homeRefresher.run();
        } else if (responseCode == 1) {
            trackError(PurchaseResult.ErrorType.USER_CANCELLED, period);
            purchaseState.setValue(PurchaseResult.builder().setSuccess(false).setError(PurchaseResult.ErrorType.USER_CANCELLED).build());
        } else {
            reportPurchaseError(PurchaseResult.ErrorType.OTHER_ERROR, period, String.valueOf(responseCode));
            purchaseState.setValue(PurchaseResult.builder().setSuccess(false).setError(PurchaseResult.ErrorType.OTHER_ERROR).setDetails(String.valueOf(responseCode)).build());
        }

        // Runs after every outcome, including cancellation and errors; only failures are logged,
        // and nothing waits for completion.
        dataResetter.clear()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(io.reactivex.internal.functions.Functions.EMPTY_ACTION, BillingManagerImpl::logDeletionError);
    }

    /**
     * Orders purchases by ascending purchase time.
     */
    private static int comparePurchaseTime(Purchase lhs, Purchase rhs) {
        return Long.compare(lhs.getPurchaseTime(), rhs.getPurchaseTime());
    }

    private static void logSyncError(Throwable error) throws Exception {
        Timber.e(error, "Failed to synchronize purchases");
    }

    private static void logDeletionError(Throwable error) throws Exception {
        Timber.e(error, "Failed to delete user data and re-login after purchasing");
    }

    @Override
    public void handlePurchase(Purchase purchase) {
        // The lookup uses products, so a purchase whose SKU is not among the matched products
        // fails verification without any server call.
        final SkuDetails skuDetails = findSkuDetails(purchase.getSku());

        if (skuDetails == null) {
            // period holds the last launched flow's value, or 0 if there was none; this applies
            // also to purchases replayed during a sync.
            trackError(PurchaseResult.ErrorType.VERIFICATION_FAILED, period);
            purchaseState.setValue(PurchaseResult.builder().setSuccess(false).setError(PurchaseResult.ErrorType.VERIFICATION_FAILED).setPurchase(purchase).build());
            return;
        }

        // The price is sent in currency units: 4990000 micros becomes 4.99.
        final GooglePlayVerification verification = new GooglePlayVerification(
                context.getPackageName(),
                skuDetails.getPriceAmountMicros() / 1000000f,
                skuDetails.getPriceCurrencyCode(),
                purchase.getOrderId(),
                purchase.getPurchaseToken(),
                purchase.getSku()
        );

        // Fetching the user and making the verification request happen on the io scheduler. The
        // result is handled on the main thread, and the subscription is kept in disposables.
        final io.reactivex.disposables.Disposable disposable = userRepository.getUser()
                .flatMapSingle(user -> verifyPurchase(verification, user))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        this::onVerified,
                        error -> onVerificationError(purchase, error)
                );
        disposables.add(disposable);
    }

    @SuppressWarnings("unused")
    private SingleSource<GooglePlayVerificationResult> verifyPurchase(GooglePlayVerification verification, User user) throws Exception {
        // The request carries the language code of the session locale and the user's uuid.
        return verifier.verifyPurchase(LocaleUtils.getLanguageCode(sessionStore.getLocale()), user.getUuid(), verification);
    }

    @SuppressWarnings("unused")
    private void onVerified(GooglePlayVerificationResult result) throws Exception {
        // The result content is only logged; any successful response counts as verified.
        Timber.d("GooglePlayVerificationResult: %s", result.toString());
        purchaseState.setValue(PurchaseResult.builder().setSuccess(true).setVerified(true).build());
    }

    @SuppressWarnings("unused")
    private void onVerificationError(Purchase purchase, Throwable error) throws Exception {
        Timber.e(error, "GooglePlayVerification failed");
        trackError(PurchaseResult.ErrorType.VERIFICATION_FAILED, period);
        purchaseState.setValue(PurchaseResult.builder().setSuccess(false).setError(PurchaseResult.ErrorType.VERIFICATION_FAILED).setPurchase(purchase).build());
    }

    /**
     * Returns the first product whose Play SKU id equals skuId, or null when none matches.
     */
    private SkuDetails findSkuDetails(String skuId) {
        for (PurchaseItem item : this.products) {
            if (item.getSkuDetails().getSku().equals(skuId)) {
                return item.getSkuDetails();
            }
        }

        return null;
    }

    /**
     * Pairs each Play detail with its backend SKU and drops details that have no backend
     * counterpart; backend SKUs that Play did not return never appear.
     */
    private List<PurchaseItem> matchPurchases(List<SkuDetails> skuDetails, List<Sku> skus) {
        return CollectionsKt.filter(
                CollectionsKt.map(
                        skuDetails,
                        (skuDetail) -> matchSkuDetails(skus, skuDetail)
                ),
                BillingManagerImpl::isMatched
        );
    }

    /**
     * position is the SKU's index in the backend list, which sortByPosition() later sorts by.
     */
    private static PurchaseItem matchSkuDetails(final List<Sku> skus, final SkuDetails skuDetail) {
        for (Sku sku : skus) {
            if (sku.getId().equals(skuDetail.getSku())) {
                return new PurchaseItem(skuDetail, sku, skus.indexOf(sku));
            }
        }

        return null;
    }

    /**
     * Returns a boxed Boolean because it serves as the Kotlin filter predicate.
     */
    private static Boolean isMatched(PurchaseItem item) {
        return item != null;
    }

    /**
     * Sorts a copy by ascending backend position. If the backend list is a, b, c and Play returns
     * details for c and a, the result is a (0) then c (2).
     */
    private List<PurchaseItem> sortByPosition(List<PurchaseItem> products) {
        final ArrayList<PurchaseItem> sortedProducts = new ArrayList<>(products);
        Collections.sort(sortedProducts, BillingManagerImpl::comparePosition);
        return sortedProducts;
    }

    private static int comparePosition(PurchaseItem lhs, PurchaseItem rhs) {
        return lhs.getPosition() - rhs.getPosition();
    }

    private void trackPurchaseSuccess(String orderId, int period, String currency, String price) {
        tracker.trackSuccess(orderId, period, currency, price);
    }

    /**
     * Errors without details pass null, which only the OTHER_ERROR branch would forward.
     */
    private void trackError(PurchaseResult.ErrorType type, int period) {
        reportPurchaseError(type, period, null);
    }

    private void reportPurchaseError(PurchaseResult.ErrorType type, int period, String details) {
        // CLIENT_ERROR and VERIFICATION_FAILED are sent as failures with fixed text,
        // USER_CANCELLED as a cancellation, OTHER_ERROR with its details, and any other type as an
        // unknown error.
        switch (type) {
            case CLIENT_ERROR:
                tracker.trackFailure(period, "client error");
                break;
            case USER_CANCELLED:
                tracker.trackPaymentCancelled(period);
                break;
            case VERIFICATION_FAILED:
                tracker.trackFailure(period, "verification error");
                break;
            case OTHER_ERROR:
                tracker.trackFailure(period, details);
                break;
            default:
                tracker.trackFailure(period, "unknown error");
                break;
        }
    }

    @Override
    public void release() {
        // Cancels pending backend fetches and verifications before removing every observer of the
        // three fields.
        disposables.clear();
        connectionStatus.deleteObservers();
        syncState.deleteObservers();
        purchaseState.deleteObservers();
    }
}
