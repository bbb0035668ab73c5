/*
 * A multi-step sign-up screen layout that forwards user actions to a RegistrationViewModel and
 * redraws itself from that view model's observable values. After inflation the child views are
 * bound and link clicks in the first terms paragraph are routed to the view model. bindViewModel
 * must be called before those links are clicked or any lifecycle callback runs. On resume it
 * attaches three text watchers and four observers and then resets the view model; on pause it
 * detaches all of them and disposes the view model. The state observer chooses the visible step
 * and sets field text, button enablement, spinners and titles, while the other observers handle
 * the loading dialog, error messages and the second terms paragraph.
 */
package com.cydelix.mobile.android.core.presentation.registration.views;

import com.cydelix.mobile.android.da.R;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.common.util.ViewUtils;
import com.cydelix.mobile.android.core.presentation.registration.models.RegistrationState;
import com.cydelix.mobile.android.core.presentation.registration.viewmodels.RegistrationViewModel;
import com.cydelix.mobile.android.core.presentation.utils.TextViewLinksKt;
import com.cydelix.mobile.android.core.presentation.utils.ViewExtensionsKt;
import com.cydelix.mobile.android.core.presentation.utils.widgets.SpinnerButton;

import kotlin.Unit;

public class RegistrationView extends ConstraintLayout implements BaseView<RegistrationViewModel> {

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.account_choices_screen_title)
    TextView accountChoiceScreenTitle;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.account_choices_go_to_login_or_registration)
    TextView accountChoicesGoToLoginText;;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.register_screen_view_flipper)
    ViewFlipper viewFlipper;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.register_name_step_name)
    EditText name;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.register_name_step_continue_button)
    SpinnerButton nameButton;;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.register_email_step_name)
    EditText email;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.register_email_step_continue_button)
    SpinnerButton emailButton;;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.register_password_step_password_edit_text)
    EditText password;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.register_password_step_button)
    SpinnerButton passwordButton;;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.register_screen_error_view)
    TextView errorView;

    @BindView(R.id.account_terms_and_conditions_first_paragraph)
    TextView termsAndConditionsFirstText;

    @BindView(R.id.account_terms_and_conditions_second_paragraph)
    TextView termsAndConditionsSecondText;

    /**
     * Created lazily on the first loading=true emission and reused afterwards; when loading ends
     * it is dismissed but kept.
     */
    private ProgressDialog progressDialog;
    private RegistrationViewModel viewModel;
    /**
     * Rebuilt for errorView on every resume, and showError starts it, so errors can only be shown
     * once onScreenResumed has run.
     */
    private ObjectAnimator errorAnimator;

    public RegistrationView(final Context context) {
        super(context);
    }

    public RegistrationView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public RegistrationView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindViewModel(final RegistrationViewModel viewModel) {
        // Only stores the reference, but every click handler, observer and lifecycle callback
        // below dereferences it.
        this.viewModel = viewModel;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because termsAndConditionsFirstText is unset until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        // The terms and privacy link listeners are both attached to the first paragraph; the
        // second paragraph gets no link handling here.
        TextViewLinksKt.setOnTosClickedListener(termsAndConditionsFirstText, this::openTermsAndConditions);
        TextViewLinksKt.setOnPrivacyPolicyClickedListener(termsAndConditionsFirstText, this::openPrivacyPolicy);
    }

    /**
     * Returns Unit.INSTANCE so the method reference fits the Kotlin function type that the link
     * helper expects.
     */
    private Unit openTermsAndConditions() {
        viewModel.openTermsOfService();
        return Unit.INSTANCE;
    }

    private Unit openPrivacyPolicy() {
        viewModel.openPrivacyPolicy();
        return Unit.INSTANCE;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onScreenResumed() {
        errorAnimator = ViewExtensionsKt.getErrorViewObjectAnimator(errorView);

        // Watchers are added on each resume and removed again on pause.
        name.addTextChangedListener(viewModel.getNameWatcher());
        email.addTextChangedListener(viewModel.getEmailWatcher());
        password.addTextChangedListener(viewModel.getPasswordWatcher());

        // Observers are registered before reset() so that any values reset() publishes reach this
        // view.
        viewModel.addNewsletterVisibilityObserver(termsVisibilityObserver);
        viewModel.addStateObserver(stateObserver);
        viewModel.addLoadingObserver(loadingObserver);
        viewModel.addErrorObserver(errorMessageObserver);

        viewModel.reset();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onScreenPaused() {
        viewModel.removeStateObserver(stateObserver);
        viewModel.removeLoadingObserver(loadingObserver);
        viewModel.removeErrorObserver(errorMessageObserver);
        viewModel.removeNewsletterVisibilityObserver(termsVisibilityObserver);
        // Removal fetches the watchers through the same getters, so they are detached only if each
        // getter returns the same instance it returned on resume.
        name.removeTextChangedListener(viewModel.getNameWatcher());
        email.removeTextChangedListener(viewModel.getEmailWatcher());
        password.removeTextChangedListener(viewModel.getPasswordWatcher());
        // Called after every observer and watcher has been removed, so the disposed view model no
        // longer drives this view.
        viewModel.dispose();
    }

    @OnClick
    public void onCloseButtonClicked() {
        // The close button asks the view model to proceed; the view itself neither closes nor
        // navigates.
        viewModel.proceed();
    }

    @OnClick
    public void onLoginWithEmailClicked() {
        viewModel.selectEmailMode();
    }

    @OnClick
    void onFacebookLoginClick() {
        viewModel.loginWithFacebook();
    }

    @OnClick
    void onGoogleLoginClick() {
        viewModel.loginWithGoogle();
    }

    @OnClick
    public void onNameButtonClicked() {
        // Focus is moved to the field and the keyboard is hidden before the step is submitted.
        ViewUtils.focusAndHideKeyboard(name);
        viewModel.submitFirstName();
    }

    @OnClick
    public void onEmailButtonClicked() {
        ViewUtils.focusAndHideKeyboard(email);
        viewModel.submitEmail();
    }

    @OnClick
    public void onPasswordButtonClicked() {
        ViewUtils.focusAndHideKeyboard(password);
        viewModel.submitCredentials();
    }

    @OnClick
    public void onGoToLoginScreenClicked() {
        viewModel.openLogin();
    }


    /**
     * Passes back the view model's answer; the caller uses it to decide whether this screen takes
     * the back press.
     */
    public boolean shouldInterceptBack() {
        return viewModel.handleBackPressed();
    }

    /**
     * Both error sources come through here: text strings from the state and resource ids from the
     * error observer. Each call replays the same animator.
     */
    private void showError(final String text) {
        errorView.setText(text);
        errorAnimator.start();
    }

    private final ObservableFieldObserver<RegistrationState> stateObserver = new ObservableFieldObserver<RegistrationState>() {
        @Override
        public void onValueChanged(final ObservableField<RegistrationState> observable, final RegistrationState state) {

            // A null or empty message leaves errorView unchanged, so the last error text stays
            // until a new one replaces it.
            if (!StringUtils.isNullOrEmpty(state.getErrorMessage())) {
                showError(state.getErrorMessage());
            }

            // The step number is used directly as the flipper's child index, so step 2 shows the
            // third child. The flipper is only switched when the index differs.
            final int targetChild = state.getStep();
            if (viewFlipper.getDisplayedChild() != targetChild) {
                viewFlipper.setDisplayedChild(targetChild);
            }

            // Field text is pushed from the state on every emission, keeping the inputs in step
            // with the view model.
            ViewExtensionsKt.setEditTextText(name, state.getFirstName());
            ViewExtensionsKt.setEditTextText(email, state.getEmail());
            ViewExtensionsKt.setEditTextText(password, state.getPassword());

            // Each continue button is enabled by the validity of its own field and spins while its
            // step is being submitted.
            nameButton.setEnabled(state.isFirstNameValid());
            if (state.isSubmittingFirstName()) {
                nameButton.startSpinning();
            } else {
                nameButton.stopSpinning();
            }

            emailButton.setEnabled(state.isEmailValid());
            if (state.isSubmittingEmail()) {
                emailButton.startSpinning();
            } else {
                emailButton.stopSpinning();
            }

            passwordButton.setEnabled(state.isPasswordValid());
            // The password step spins while the account is being created, not while the password
            // is being checked.
            if (state.isCreatingAccount()) {
                passwordButton.startSpinning();
            } else {
                passwordButton.stopSpinning();
            }

            // Both texts are string resource ids chosen by the state, so the account-choice
            // screen's wording can switch between modes.
            accountChoiceScreenTitle.setText(state.getTitleRes());
            accountChoicesGoToLoginText.setText(state.getGoToLoginTextRes());

        }
    };

    private final ObservableFieldObserver<Boolean> loadingObserver = new ObservableFieldObserver<Boolean>() {
        @Override
        public void onValueChanged(final ObservableField<Boolean> observable, final Boolean loading) {
            // The Boolean is unboxed here, so the observable must not emit null.
            if (loading) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(getContext());
                }
                progressDialog.show();
            } else {
                // A false value that arrives before any true one finds no dialog and does nothing.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }
    };

    private final ObservableFieldObserver<Integer> errorMessageObserver = new ObservableFieldObserver<Integer>() {
        @Override
        public void onValueChanged(final ObservableField<Integer> observable, final Integer errorMessageId) {
            // Both null and 0 mean "no error". For example, 0 after a reset shows nothing, while
            // any other id is looked up as a string and shown.
            if (errorMessageId != null && errorMessageId != 0) {
                showError(getContext().getString(errorMessageId));
            }
        }
    };

    private final ObservableFieldObserver<Integer> termsVisibilityObserver = new ObservableFieldObserver<Integer>() {
        @Override
        public void onValueChanged(final ObservableField<Integer> observable, final Integer visibility) {
            // The value is passed straight to setVisibility, so it must be one of View's
            // visibility constants.
            termsAndConditionsSecondText.setVisibility(visibility);
        }
    };

    /**
     * The BaseView hooks from here to the end turn off the menu, back and navigation handling, and
     * return 0 for the menu resource and null for the toolbar and its title.
     */
    @Override
    public void inflateMenu(final Menu menu) {

    }

    @Override
    public boolean onMenuItemSelected(final MenuItem item) {
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public boolean isNavigationEnabled() {
        return false;
    }

    @Override
    public int getMenuResource() {
        return 0;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

}
