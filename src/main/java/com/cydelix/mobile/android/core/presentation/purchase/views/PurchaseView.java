/*
 * Purchase screen layout that shows the options the view model publishes and reacts to purchase
 * results. ButterKnife binds the child views once inflation finishes. bindViewModel must run
 * before the screen resumes, because onScreenResumed registers two observers on the view model and
 * then calls load. The options observer hides the spinner and either shows the setup error or
 * rebuilds one inflated row per option inside buttonContainer, with buddy campaign info optionally
 * appended. The result observer switches between the spinner, verification-error and generic-error
 * states, while row buttons and the retry button call purchase and retryVerification on the view
 * model.
 */
package com.cydelix.mobile.android.core.presentation.purchase.views;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.purchase.models.PurchaseOption;
import com.cydelix.mobile.android.core.presentation.purchase.models.PurchaseOptions;
import com.cydelix.mobile.android.core.presentation.purchase.viewmodels.PurchaseViewModel;
import com.cydelix.mobile.android.core.presentation.utils.ViewExtensionsKt;
import com.cydelix.mobile.android.da.R;

public class PurchaseView extends ConstraintLayout implements BaseView<PurchaseViewModel> {

    /**
     * These fields are filled by the ButterKnife binding in onFinishInflate, are null before then,
     * and are set back to null by unbind.
     */
    @BindView(R.id.purchase_screen_description)
    TextView descriptionText;
    @BindView(R.id.purchase_screen_button_container)
    ViewGroup buttonContainer;
    @BindView(R.id.purchase_screen_loading_spinner)
    View loadingSpinner;
    @BindView(R.id.purchase_screen_setup_error_text)
    View setupErrorText;
    @BindView(R.id.purchase_screen_purchase_error_text)
    View purchaseErrorText;
    @BindView(R.id.purchase_screen_purchase_error_button)
    View purchaseErrorButton;
    @BindView(R.id.purchase_screen_something_went_wrong)
    View somethingWentWrong;

    /**
     * Set only by bindViewModel. Every lifecycle, menu and click handler dereferences it, so it
     * must be bound before the screen resumes.
     */
    private PurchaseViewModel viewModel;

    public PurchaseView(final Context context) {
        super(context);
    }

    public PurchaseView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PurchaseView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindViewModel(PurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here rather than in a constructor because the child views exist only
        // after the XML has been inflated.
        ButterKnife.bind(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onScreenResumed() {
        // Both observers are registered before load is called, so any value load publishes reaches
        // them.
        viewModel.addOptionsObserver(setupObserver);
        viewModel.addResultObserver(stateObserver);
        viewModel.load();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onScreenPaused() {
        // The view model's destroy is called on every pause, and the next resume adds both
        // observers again before loading.
        viewModel.destroy();
    }

    @Override
    public int getMenuResource() {
        // Returns 0 as the menu resource, and inflateMenu leaves the menu untouched.
        return 0;
    }

    @Override
    public void inflateMenu(final Menu menu) {

    }

    @Override
    public Toolbar getToolbar() {
        // The toolbar is looked up on each call instead of being bound, so showToolbar and
        // hideToolbar need purchase_toolbar inside this layout.
        return findViewById(R.id.purchase_toolbar);
    }

    @Override
    public String getToolbarTitle() {
        return getContext().getString(R.string.button_label_get_access);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public boolean isNavigationEnabled() {
        return true;
    }

    @Override
    public boolean onMenuItemSelected(final MenuItem item) {
        // The returned boolean is the view model's answer on whether it handled the item.
        return viewModel.onOptionsItemSelected(item);
    }

    /**
     * Adds one row for one option to buttonContainer and wires its select button to start that
     * option's purchase.
     */
    private void addPurchaseOption(PurchaseOption option) {
        final Context context = getContext();
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.purchase_screen_item, buttonContainer);
        // Inflating with a parent attaches the row and returns the parent, so the new row is
        // fetched as the last child. For example, with two rows already present the count becomes
        // 3 and index 2 is the new row.
        final View buttonView = buttonContainer.getChildAt(buttonContainer.getChildCount() - 1);

        if (option.isHighlighted()) {
            buttonView.setBackgroundResource(R.drawable.payment_item_background_highlighted);
        }

        final TextView durationTextView = buttonView.findViewById(R.id.purchase_screen_item_duration);
        durationTextView.setText(option.getDurationText());
        final TextView monthlyTextView = buttonView.findViewById(R.id.purchase_screen_item_monthly_cost);
        monthlyTextView.setText(option.getMonthlyCost());
        final TextView totalTextView = buttonView.findViewById(R.id.purchase_screen_item_total_cost);
        totalTextView.setText(option.getTotalCost());
        final View selectButton = buttonView.findViewById(R.id.purchase_screen_item_select_button);
        selectButton.setOnClickListener(view -> onPurchaseOptionSelected(option, view));

        // This runs after the highlight step. For an option that is both highlighted and in a
        // buddy campaign, the colour set here replaces the highlighted drawable.
        if (option.hasBuddyCampaign()) {
            buttonView.findViewById(R.id.purchase_screen_item_buddy_campaign_group).setVisibility(View.VISIBLE);
            buttonView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pastel_electric));
        }
    }

    private void onPurchaseOptionSelected(final PurchaseOption option, final View v) {
        // Passes the row's product id, months, currency code and price to the view model, and the
        // outcome returns through stateObserver.
        viewModel.purchase(option.getProductId(),
                option.getMonths(),
                option.getCurrencyCode(),
                option.getPrice());
    }

    private void addBuddyCampaignInfo() {
        final Context context = getContext();
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Appended after the option rows, so the info block sits below them in buttonContainer.
        layoutInflater.inflate(R.layout.purchase_screen_buddy_campaign_info, buttonContainer);
    }

    @OnClick
    public void onPurchaseErrorButtonClicked() {
        // The button is disabled immediately so further taps do nothing until the
        // VERIFICATION_FAILED branch of stateObserver enables it again. Its click listener is
        // attached in PurchaseView_ViewBinding.
        purchaseErrorButton.setEnabled(false);
        viewModel.retryVerification();
    }

    /**
     * The spinner is hidden for every value. On a setup error only the error text is shown and
     * existing rows stay as they are. Otherwise removeAllViews clears the old rows before
     * rebuilding, so a repeated value does not duplicate them.
     */
    private final ObservableFieldObserver<PurchaseOptions> setupObserver = new ObservableFieldObserver<PurchaseOptions>() {

        @Override
        public void onValueChanged(final ObservableField<PurchaseOptions> field, PurchaseOptions value) {
            loadingSpinner.setVisibility(View.GONE);

            if (value.isSetupError()) {
                setupErrorText.setVisibility(View.VISIBLE);
                descriptionText.setVisibility(View.GONE);

            } else {
                setupErrorText.setVisibility(View.GONE);
                descriptionText.setVisibility(View.VISIBLE);
                descriptionText.setText(value.getDescription());

                buttonContainer.removeAllViews();
                for (PurchaseOption option : value.getOptions()) {
                    addPurchaseOption(option);
                }

                // Buddy campaign info is added only when the state equals 0, and only after all
                // option rows are in place.
                if (value.getBuddyCampaignState() == 0) {
                    addBuddyCampaignInfo();
                }
            }
        }
    };

    /**
     * PURCHASED shows the spinner and hides the description and rows. VERIFICATION_FAILED hides
     * all three and shows the error text with an enabled retry button. OTHER_ERROR only reveals
     * somethingWentWrong and starts its animator, leaving other views as they were. Any other
     * value changes nothing.
     */
    private final ObservableFieldObserver<PurchaseViewModel.PurchaseResult> stateObserver = new ObservableFieldObserver<PurchaseViewModel.PurchaseResult>() {
        @Override
        public void onValueChanged(ObservableField<PurchaseViewModel.PurchaseResult> observableField, PurchaseViewModel.PurchaseResult value) {
            switch (value) {
                case PURCHASED: {
                    loadingSpinner.setVisibility(View.VISIBLE);
                    descriptionText.setVisibility(View.GONE);
                    buttonContainer.setVisibility(View.GONE);
                    break;
                }
                case VERIFICATION_FAILED: {
                    loadingSpinner.setVisibility(View.GONE);
                    descriptionText.setVisibility(View.GONE);
                    buttonContainer.setVisibility(View.GONE);
                    purchaseErrorText.setVisibility(View.VISIBLE);
                    purchaseErrorButton.setVisibility(View.VISIBLE);
                    purchaseErrorButton.setEnabled(true);
                    break;
                }
                case OTHER_ERROR:
                    somethingWentWrong.setVisibility(VISIBLE);
                    ViewExtensionsKt.getErrorViewObjectAnimator(somethingWentWrong).start();
                    break;
            }
        }
    };

    public void reloadOptions() {
        // Only calls cancelPurchase on the view model and changes no views itself.
        viewModel.cancelPurchase();
    }

    public void showToolbar() {
        getToolbar().setVisibility(VISIBLE);
    }

    public void hideToolbar() {
        getToolbar().setVisibility(GONE);
    }
}
