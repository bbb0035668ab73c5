/*
 * Robolectric tests that drive the account screens of a new install from the app's launch and
 * check what the app stores. Each test reaches its screen through AppScreen, inherited from
 * AppTest along with backend: start() waits for the welcome screen, openLogin() goes on to the
 * login choices, and openRegistration() on to registration. Accounts the app should find are made
 * first through a DomainTestGraph aimed at the backend's origin, and the same kind of graph reads
 * back the stored session and user afterwards. click and type act on views by id and then give the
 * main looper one pass; waits use runUntil with timeouts, and assertions fail if the wait times
 * out.
 */
package com.cydelix.mobile.android.core.presentation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.tracking.models.UserProperty;
import com.cydelix.mobile.android.core.data.di.ActiveCoursesDirFactory;
import com.cydelix.mobile.android.core.data.di.FilesDirFactory;
import com.cydelix.mobile.android.core.data.entities.Auth;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.domain.DomainTestGraph;
import com.cydelix.mobile.android.core.domain.push.StorageFactory;
import com.cydelix.mobile.android.core.domain.usecases.DefaultResetTaskFactory;
import com.cydelix.mobile.android.core.presentation.di.CallbackManagerFactory;
import com.cydelix.mobile.android.core.presentation.di.FacebookLoginManagerFactory;
import com.cydelix.mobile.android.core.presentation.di.GoogleApiClientFactory;
import com.cydelix.mobile.android.core.presentation.di.GoogleSignInOptionsFactory;
import com.cydelix.mobile.android.core.presentation.di.OAuthHandlerFactory;
import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;
import com.cydelix.mobile.android.core.presentation.login.LogoutUseCaseImpl;
import com.cydelix.mobile.android.core.presentation.login.OauthLoginFactory;
import com.cydelix.mobile.android.core.presentation.login.oauth.FacebookLoginFactory;
import com.cydelix.mobile.android.core.presentation.login.oauth.GoogleLoginFactory;
import com.cydelix.mobile.android.core.presentation.utils.CrashReporter;
import com.cydelix.mobile.android.core.presentation.login.screens.EmailConfirmationScreen;
import com.cydelix.mobile.android.core.presentation.login.screens.LoginScreen;
import com.cydelix.mobile.android.core.presentation.registration.screens.RegistrationScreen;
import com.cydelix.mobile.android.core.presentation.settings.screens.LegalPageScreen;
import com.cydelix.mobile.android.core.presentation.welcome.screen.WelcomeScreen;
import com.cydelix.mobile.android.da.R;
import com.facebook.FacebookActivity;
import com.facebook.login.FacebookLoginResults;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The accounts screens from the app's start (a new install) against the backend stand-in: login
 * with its choices and e-mail form, registration step by step, the e-mail confirmation, each on to home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AccountsTest extends AppTest {

    /**
     * Runs before each test, so the client status is set before any test launches the app.
     */
    @Before
    public void clientStatus() {
        backend.setClientStatus("ok");
    }

    /** A new install starts and shows the welcome screen. */
    private void start() throws Exception {
        app = AppScreen.launch();
        // The welcome screen must appear within 20 seconds, or the test fails here.
        assertTrue("the welcome screen is shown", app.runUntil(() -> app.shows(WelcomeScreen.class), 20000));
        // Its result is ignored: this only gives the login label's text up to 5 seconds to appear,
        // without failing.
        app.runUntil(() -> app.texts().contains("I already have an account"), 5000);
    }

    @Test
    public void welcomeLeadsToTheLoginChoices() throws Exception {
        openLogin();

        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Log in with e-mail"));
        assertTrue(texts.toString(), texts.contains("Continue with Google"));
        assertTrue(texts.toString(), texts.contains("Continue with Facebook"));
    }

    @Test
    public void emailLoginStoresTheSessionAndGoesHome() throws Exception {
        // A graph on the same origin as the app; after the UI login it reads back the session and
        // user the app stored.
        DomainTestGraph graph = new DomainTestGraph(backend.origin());
        signUp(graph, "known@example.com", "secret-pass");
        // The account is confirmed before logging in, so the app goes home rather than to the
        // e-mail confirmation shown for an unconfirmed account.
        backend.confirmEmail("known@example.com");
        openLogin();
        click(R.id.account_choices_login_with_email_button);

        type(R.id.login_email_edit_text, "known@example.com");
        type(R.id.login_password_edit_text, "secret-pass");
        click(R.id.login_button);

        assertTrue("home is called", app.runUntil(() -> app.shows(HomeViewFragment.class), 20000));
        Auth auth = graph.getAuthService().observeAuth().blockingGet();
        User user = graph.getUserService().observeUser().blockingGet();
        // The stored session belongs to the stored user: both carry the same uuid.
        assertEquals(user.getUuid(), auth.getUuid());
        assertEquals("known@example.com", user.getEmail());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldsKeepLoginOff() throws Exception {
        signUp(new DomainTestGraph(backend.origin()), "wrong@example.com", "secret-pass");
        openLogin();
        click(R.id.account_choices_login_with_email_button);

        type(R.id.login_email_edit_text, "wrong@example.com");
        // With only the e-mail typed, the login button stays disabled; the password's text enables
        // it.
        assertFalse("login needs both fields", view(R.id.login_button).isEnabled());
        type(R.id.login_password_edit_text, "not-the-password");
        assertTrue(view(R.id.login_button).isEnabled());
        click(R.id.login_button);

        // Waits until the error view shows the server's message; the app stays on the login
        // screen.
        assertTrue(app.runUntil(() -> "E-mail or password is wrong".equals(
                ((TextView) view(R.id.login_screen_error_view)).getText().toString()), 20000));
        assertTrue(app.shows(LoginScreen.class));
    }

    @Test
    public void socialSignInsStartTheProvidersAndFacebooksTokenLogsIn() throws Exception {
        openLogin();
        click(R.id.account_choices_login_with_google);
        // Taking the recorded start removes it, so the next such read sees the Facebook start that
        // follows.
        Intent google = shadowOf(app.activity()).getNextStartedActivityForResult().intent;
        assertEquals(SignInHubActivity.class.getName(), google.getComponent().getClassName());

        click(R.id.account_choices_login_with_facebook);
        Intent facebook = shadowOf(app.activity()).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        // Hands the activity a successful Facebook result, as if Facebook's activity had returned
        // it; the app logs in with it and goes home.
        shadowOf(app.activity()).receiveResult(facebook, Activity.RESULT_OK,
                FacebookLoginResults.success("1000000000000000", "fb-user-1", "fb-token"));

        assertTrue("home is called", app.runUntil(() -> app.shows(HomeViewFragment.class), 20000));
        DomainTestGraph graph = new DomainTestGraph(backend.origin());
        // The social login stored a session and a user with the same uuid.
        assertEquals(graph.getAuthService().observeAuth().blockingGet().getUuid(),
                graph.getUserService().observeUser().blockingGet().getUuid());
    }

    @Test
    public void registrationCreatesTheAccountAndAsksToConfirmTheEmail() throws Exception {
        openRegistration();
        // In registration this button leads to the name step, the first of the name, e-mail and
        // password steps.
        click(R.id.account_choices_login_with_email_button);
        type(R.id.register_name_step_name, "Ana");
        click(R.id.register_name_step_continue_button);
        // Each step waits until its own field is shown before typing into it.
        assertTrue("the e-mail step", app.runUntil(() -> view(R.id.register_email_step_name).isShown(), 20000));
        type(R.id.register_email_step_name, "new@example.com");
        click(R.id.register_email_step_continue_button);
        assertTrue("the password step", app.runUntil(() -> view(R.id.register_password_step_password_edit_text).isShown(), 20000));
        type(R.id.register_password_step_password_edit_text, "secret-pass");
        click(R.id.register_password_step_button);

        assertTrue("the e-mail confirmation", app.runUntil(() -> app.shows(EmailConfirmationScreen.class), 20000));
        // The confirmation screen is filled in with the address just registered.
        assertTrue(app.runUntil(() -> "new@example.com".equals(
                ((TextView) view(R.id.email_confirm_edit)).getText().toString()), 5000));

        // asking again for the e-mail reaches the backend; confirmed, the learner goes on home
        click(R.id.email_confirm_resend_btn);
        // One tap on resend leads to exactly one confirmation request at the backend for that
        // address.
        assertTrue(app.runUntil(() -> backend.confirmationRequests("new@example.com") == 1, 10000));
        click(R.id.email_confirm_continue_btn);
        assertTrue("home", app.runUntil(() -> app.shows(HomeViewFragment.class), 20000));
    }

    @Test
    public void aStoredSessionOfAnUnconfirmedEmailAccountStartsOnTheEmailConfirmation() throws Exception {
        DomainTestGraph graph = new DomainTestGraph(backend.origin());
        signUp(graph, "unconfirmed@example.com", "secret-pass");
        // Logs in and saves the session before launch without confirming the e-mail, so at launch
        // the app finds a stored session whose e-mail is unconfirmed.
        graph.getAuthService().saveAuth(graph.getAuthService().login("unconfirmed@example.com", "secret-pass", "en").blockingGet()).blockingAwait();

        app = AppScreen.launch();
        assertTrue("the e-mail confirmation", app.runUntil(() -> app.shows(EmailConfirmationScreen.class), 20000));
        assertFalse(app.shows(HomeViewFragment.class));
    }

    @Test
    public void theLoginsTermsLinkOpensTheTermsPage() throws Exception {
        openLogin();
        TextView terms = (TextView) view(R.id.account_terms_and_conditions_first_paragraph);
        Spanned text = (Spanned) terms.getText();
        // The terms paragraph holds two links, and the first leads to the terms page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(terms);
        // Passes only once the legal page is shown and its web view has loaded a URL.
        assertTrue("the terms page", app.runUntil(() -> app.shows(LegalPageScreen.class)
                && shadowOf((WebView) view(R.id.legal_webview)).getLastLoadedUrl() != null, 20000));
    }

    @Test
    public void registerDeepLinkOpensTheRegistration() throws Exception {
        // A view intent carrying the register link opens the registration directly, without the
        // welcome screen.
        app = AppScreen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("langapp://register")));

        assertTrue(app.runUntil(() -> app.shows(RegistrationScreen.class), 20000));
        assertFalse(app.shows(WelcomeScreen.class));
    }

    @Test
    public void forgotPasswordOpensTheResetPage() throws Exception {
        openLogin();
        click(R.id.account_choices_login_with_email_button);
        click(R.id.login_screen_forgot_password_text);

        // Forgot password leaves the app: it starts a view intent for the reset page's web
        // address.
        Intent page = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://accounts.language-school.example/en/accounts/password/new", page.getDataString());
    }

    @Test
    public void logoutClearsTheSessionTheUserAndTheirCourses() throws Exception {
        DomainTestGraph graph = new DomainTestGraph(backend.origin());
        // Stores a session for this address before launch, and the next line stores a user for it,
        // so the app starts as a signed-in learner.
        graph.signIn("leaving@example.com", new LanguageCombination("en", "SPA", false, false));
        graph.getUserService().saveUser(new User().withCredentials("leaving@example.com", "")).blockingAwait();
        app = AppScreen.launch();
        // the splash has logged the stored user in again and routed
        assertTrue(app.runUntil(() -> view(R.id.main_loading).getVisibility() != View.VISIBLE, 20000));
        // The same active-courses directory the app uses, built from the graph's context; making
        // it lets the test check that logout deletes it.
        File courses = ActiveCoursesDirFactory.provideFrom(() -> FilesDirFactory.provideInstance(graph::getContext));
        // mkdirs returns false when the directory already exists, so the check accepts an existing
        // directory too.
        assertTrue(courses.mkdirs() || courses.isDirectory());

        // the use case as the graph builds it, with the sign-ins of the running activity
        LogoutUseCaseImpl logout = OauthLoginFactory.newInstance(graph::getAuthService,
                () -> FacebookLoginFactory.newInstance(FacebookLoginManagerFactory::provideInstance,
                        CallbackManagerFactory::provideCallbackManager, app::activity, OAuthHandlerFactory::provideInstance),
                () -> GoogleLoginFactory.newInstance(() -> GoogleApiClientFactory.provideGoogleApiClient(app.activity(),
                        GoogleSignInOptionsFactory.provideGoogleSignInOptions(app.activity())), app::activity),
                () -> DefaultResetTaskFactory.newInstance(graph::getUserService, () -> graph.getCourseRepository(), () -> courses),
                () -> StorageFactory.newStorage(RuntimeEnvironment::getApplication), CrashReporter::new,
                () -> new Tracker() {
                    @Override
                    public void track(UserProperty userProperty) {
                    }

                    @Override
                    public void track(Event event) {
                    }
                });
        // Waits for the whole logout to finish before the checks below.
        logout.logout().blockingAwait();

        // After logout, no stored session and no stored user are left, and the courses directory
        // is gone.
        assertTrue(graph.getAuthService().observeAuth().isEmpty().blockingGet());
        assertTrue(graph.getUserService().observeUser().isEmpty().blockingGet());
        assertFalse(courses.exists());
    }

    @Test
    public void registrationWithATakenEmailShowsWhy() throws Exception {
        // The address already has an account, so registration with it is refused.
        signUp(new DomainTestGraph(backend.origin()), "taken@example.com", "secret-pass");
        openRegistration();
        click(R.id.account_choices_login_with_email_button);
        type(R.id.register_name_step_name, "Ana");
        click(R.id.register_name_step_continue_button);
        assertTrue(app.runUntil(() -> view(R.id.register_email_step_name).isShown(), 20000));
        type(R.id.register_email_step_name, "taken@example.com");
        click(R.id.register_email_step_continue_button);

        assertTrue(app.runUntil(() -> "is already taken".equals(
                ((TextView) view(R.id.register_screen_error_view)).getText().toString()), 20000));
        // After the refusal the e-mail step stays shown, with the server's reason in the error
        // view.
        assertTrue("the e-mail step stays", view(R.id.register_email_step_name).isShown());
    }

    private void openLogin() throws Exception {
        start();
        app.activity().findViewById(R.id.welcome_screen_login_label).performClick();
        assertTrue("the login screen is shown", app.runUntil(() -> app.shows(LoginScreen.class), 10000));
        app.runUntil(() -> app.texts().contains("Log in with e-mail"), 5000);
    }

    private void openRegistration() throws Exception {
        openLogin();
        click(R.id.account_choices_go_to_login_or_registration);
        assertTrue("the registration screen is shown", app.runUntil(() -> app.shows(RegistrationScreen.class), 10000));
    }

    /** Makes an account as the app's registration does: the user signs up at the backend. */
    private static void signUp(DomainTestGraph graph, String email, String password) {
        // blockingGet waits for the backend's answer, so the account exists before the app is
        // launched.
        graph.getUserService().updateUser("en", true, new User().withFirstName("Known").withCredentials(email, password)).blockingGet();
    }

    private View view(int id) {
        // Looks only in the activity's own view tree; views in a dialog's window are not found.
        return app.activity().findViewById(id);
    }

    private void click(int id) throws Exception {
        view(id).performClick();
        // The condition is always true, so this idles the main looper once and returns without
        // sleeping.
        app.runUntil(() -> true, 1000);
    }

    private void type(int id, String text) throws Exception {
        ((EditText) view(id)).setText(text);
        app.runUntil(() -> true, 1000);
    }
}
