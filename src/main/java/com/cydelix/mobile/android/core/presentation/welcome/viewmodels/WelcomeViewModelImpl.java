/*
 * View model for the welcome screen. It builds a WelcomeState for observers and routes start and
 * login taps. On each onStart it arms a timer that moves on to the next screen, and onStop clears
 * that timer. Start taps and the timer both go through navigateToNextScreen, which records
 * onboarding start and then picks a funnel route or a fallback. The choice depends on whether the
 * language code is supported and whether a flag is set.
 */
package com.cydelix.mobile.android.core.presentation.welcome.viewmodels;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.tracking.models.UserProperty;
import com.cydelix.mobile.android.core.domain.events.Analytics;
import com.cydelix.mobile.android.core.domain.utils.LanguageCodes;
import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig;
import com.cydelix.mobile.android.core.presentation.funnel.commands.DisplayFunnelLanguageSelectionScreenCommand;
import com.cydelix.mobile.android.core.presentation.funnel.commands.FunnelNavigator;
import com.cydelix.mobile.android.core.presentation.funnel.commands.FunnelSpinningGlobeNavigator;
import com.cydelix.mobile.android.core.presentation.funnel.viewmodels.flags.OneTimeFlag;
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.navigation.DisplayHispanicOnboardingScreenCommand;
import com.cydelix.mobile.android.core.presentation.login.navigation.LoginNavigation;
import com.cydelix.mobile.android.core.presentation.welcome.model.WelcomeState;
import com.cydelix.mobile.android.core.presentation.welcome.onboarding.OnboardingEvents;

import io.reactivex.Completable;

import java.util.concurrent.TimeUnit;

public class WelcomeViewModelImpl implements WelcomeViewModel {
    /**
     * Method references are created once, so the getters hand out the same listener object each
     * time.
     */
    private final View.OnClickListener startClickListener = this::onStartClicked;
    private final View.OnClickListener loginClickListener = this::onLoginClicked;
    // Plays the easter-egg animation on every twelfth tap.
    private final View.OnClickListener easterEggClickListener = new View.OnClickListener() {
        // The counter lives in this listener as long as the view model does, and onStop does not
        // reset it. Example: 25 taps play the animation at taps 12 and 24 and leave the count at
        // 1.
        private int clickCount = 0;

        @Override
        public void onClick(View v) {
            clickCount++;

            if (clickCount == 12) {
                clickCount = 0;
                animateEasterEgg(v);
            }
        }
    };

    /**
     * Receives the timer's Disposable through doOnSubscribe; onStop calls clear() on it.
     */
    private DisposingConsumer timerDisposable = new DisposingConsumer();
    private ObservableField<WelcomeState> stateSubject = new ObservableField<>();
    private final Context context;
    private final LoginNavigation loginNavigator;
    private final FunnelNavigator funnelRouter;
    private final FunnelSpinningGlobeNavigator funnelNavigator;
    private final DisplayHispanicOnboardingScreenCommand hispanicConfig;
    private final DisplayFunnelLanguageSelectionScreenCommand fallbackNavigator;
    private final OneTimeFlag funnelFeatureFlags;
    /**
     * Minutes before onStart's timer triggers navigation. For example, 3 means a move after three
     * minutes while the screen stays started.
     */
    private final int timeoutMinutes;
    private final String languageCode;
    private OnboardingEvents onboardingEvents;
    private Analytics experimentTracker;
    private Tracker tracker;
    private final RemoteConfig remoteConfig;
    /**
     * Limits the user-property event to the first onStart of this instance.
     */
    private boolean firstRun = true;

    WelcomeViewModelImpl(Context context, LoginNavigation loginNavigator, FunnelNavigator funnelRouter, FunnelSpinningGlobeNavigator funnelNavigator, DisplayHispanicOnboardingScreenCommand hispanicConfig, DisplayFunnelLanguageSelectionScreenCommand fallbackNavigator, OneTimeFlag funnelFeatureFlags, int timeoutMinutes, String languageCode, OnboardingEvents onboardingEvents, Analytics experimentTracker, Tracker tracker, RemoteConfig remoteConfig) {
        this.context = context;
        this.loginNavigator = loginNavigator;
        this.funnelRouter = funnelRouter;
        this.funnelNavigator = funnelNavigator;
        this.hispanicConfig = hispanicConfig;
        this.fallbackNavigator = fallbackNavigator;
        this.funnelFeatureFlags = funnelFeatureFlags;
        this.timeoutMinutes = timeoutMinutes;
        this.languageCode = languageCode;
        this.onboardingEvents = onboardingEvents;
        this.experimentTracker = experimentTracker;
        this.tracker = tracker;
        this.remoteConfig = remoteConfig;
    }

    /**
     * The Start button leads to the funnel and the Login button to the login.
     */
    private void onStartClicked(View v) {
        // Passes true only when the tapped view's tag equals "ab:experiment"; a null or different
        // tag gives false.
        experimentTracker.trackStartClicked("ab:experiment".equals(v.getTag()));
        navigateToNextScreen();
    }

    private void onLoginClicked(View v) {
        experimentTracker.trackLoginClicked("ab:experiment".equals(v.getTag()));
        navigateToLogin();
    }

    @Override
    public void onStop() {
        // Clears the pending timer so a stopped screen does not navigate; the next onStart hands
        // its new timer to the same consumer.
        timerDisposable.clear();
    }

    /**
     * onErrorComplete turns a timer error into completion, so navigateToNextScreen runs on the
     * main thread whether the timer ends or fails. Each onStart starts a new timer.
     */
    @Override
    public void onStart() {
        // Moves on by itself once the timeout has passed.
        Completable.timer(this.timeoutMinutes, TimeUnit.MINUTES)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(timerDisposable)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe(this::navigateToNextScreen);

        if (firstRun) {
            firstRun = false;
            tracker.track(UserProperty.create());
        }

        // Rebuilt on every start, so the language text and the remote-config value are read again,
        // and the variant event is tracked again each time.
        stateSubject.setValue(buildWelcomeState());
    }

    @Override
    public View.OnClickListener getStartClickListener() {
        return startClickListener;
    }

    @Override
    public View.OnClickListener getLoginClickListener() {
        return loginClickListener;
    }

    @Override
    public View.OnClickListener getEasterEggClickListener() {
        return easterEggClickListener;
    }

    @Override
    public void addStateObserver(ObservableFieldObserver<WelcomeState> observer) {
        stateSubject.addObserver(observer);
    }

    @Override
    public void removeStateObserver(ObservableFieldObserver<WelcomeState> observer) {
        stateSubject.deleteObserver(observer);
    }

    /**
     * The welcome text stays null when the language is unsupported or no matching string resource
     * exists.
     */
    private WelcomeState buildWelcomeState() {
        String welcomeText = null;

        if (LanguageCodes.isSupportedLanguage(languageCode)) {
            // The resource name is the prefix plus the code; for example, code "de" gives
            // "langvar1_de".
            String welcomeTextIDString = "langvar1_" + languageCode;
            int welcomeTextID = context.getResources().getIdentifier(welcomeTextIDString, "string", context.getPackageName());
            // getIdentifier returns 0 when no such resource exists, so only an ID that was found
            // is used.
            if (welcomeTextID > 0) {
                welcomeText = context.getString(welcomeTextID);
            }
        }

        // True only for the exact string "test"; any other value, including null, gives false.
        final boolean switchStartAndLogin = "test".equals(remoteConfig.getString("welcome_screen_switch_start_and_login_button"));
        experimentTracker.trackWelcomeScreenVariant(switchStartAndLogin);

        return new WelcomeState(LanguageCodes.isSupportedLanguage(languageCode), welcomeText, switchStartAndLogin);
    }

    private void navigateToLogin() {
        this.loginNavigator.run();
    }

    private void navigateToNextScreen() {
        // Tracked before routing, on every path, including the one started by the timer.
        this.onboardingEvents.trackOnboardingStarted();
        // Example: a supported code with the flag set runs funnelNavigator, a supported code
        // without it runs funnelRouter, and an unsupported code runs fallbackNavigator.execute().
        if (LanguageCodes.isSupportedLanguage(languageCode)) {
            if (funnelFeatureFlags.isSet()) {
                funnelNavigator.run();
            } else {
                funnelRouter.run();
            }
        } else {
            fallbackNavigator.execute();
        }
    }

    private void animateEasterEgg(View v) {
        // With a single target value, each property animates from its current value; here the
        // rotation goes up to 3600 degrees, ten full turns.
        ObjectAnimator rotateY = ObjectAnimator.ofFloat(v, "rotation", 3600f);
        // One reversed repeat brings the view back to where it started.
        rotateY.setRepeatCount(1);
        rotateY.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 0f);
        scaleX.setRepeatCount(1);
        scaleX.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 0f);
        scaleY.setRepeatCount(1);
        scaleY.setRepeatMode(ObjectAnimator.REVERSE);

        AnimatorSet as = new AnimatorSet();
        as.playTogether(rotateY, scaleX, scaleY);
        // Applies 1000 ms to each child; with the reversed repeat, the whole effect lasts about
        // two seconds.
        as.setDuration(1000L);
        as.start();
    }
}
