/*
 * Loads the profile each time the screen resumes and turns it into bound state. The user and the
 * premium flag are fetched together on an io thread. Back on the main thread, the title, subtitle
 * and section list are set and the progress gives way to the content, or on failure to the error
 * view. Section rows and their clicks both go through ProfileActionSwitchMap.ALL_ACTIONS, indexed
 * by the type's ordinal, so sectionItem and onSectionClicked must agree on its numbers. Pausing
 * the screen clears the subscriptions that loads have collected.
 */
package com.cydelix.mobile.android.core.presentation.profile.viewmodels;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.MenuItem;
import android.view.View;

import com.cydelix.mobile.android.core.common.rx.DisposingConsumer;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.domain.repositories.UserService;
import com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase;
import com.cydelix.mobile.android.core.presentation.base.commands.DisplayConfig;
import com.cydelix.mobile.android.core.presentation.base.commands.DisplayMode;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.help.zendesk.ZendeskLauncher;
import com.cydelix.mobile.android.core.presentation.invitefriends.share.InviteFriendsCommand;
import com.cydelix.mobile.android.core.presentation.moreapps.actions.MoreAppsNavigator;
import com.cydelix.mobile.android.core.presentation.mylanguages.navigation.DisplayMyLanguagesScreenCommand;
import com.cydelix.mobile.android.core.presentation.profile.actions.ProfileSectionItem;
import com.cydelix.mobile.android.core.presentation.profile.actions.ProfileSectionType;
import com.cydelix.mobile.android.core.presentation.purchase.navigation.PurchaseNavigator;
import com.cydelix.mobile.android.core.presentation.rateapp.prompt.RateAppAction;
import com.cydelix.mobile.android.core.presentation.settings.navigation.SettingsNavigation;
import com.cydelix.mobile.android.da.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The profile: the signed-in user (name or e-mail) and the app version above the sections, each
 * of which leads to its screen as {@link ProfileActionSwitchMap#ALL_ACTIONS} numbers them. The get
 * access section is offered only to users who are not premium.
 */
public class ProfileViewModelImpl implements ProfileViewModel {

    private final UserService userService;
    private final IsUserPremiumUseCase isUserPremiumUseCase;
    private final String appVersion;
    private final SettingsNavigation settingsNavigation;
    private final DisplayMyLanguagesScreenCommand displayMyLanguagesScreenCommand;
    private final MoreAppsNavigator moreAppsNavigator;
    private final InviteFriendsCommand inviteFriendsCommand;
    private final ZendeskLauncher zendeskLauncher;
    private final RateAppAction rateAppAction;
    private final PurchaseNavigator purchaseNavigator;
    private final BackCommand backCommand;

    /**
     * Each load hands its subscription here on subscribe; onScreenPaused clears it.
     */
    private final DisposingConsumer disposableCollect = new DisposingConsumer();

    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<String> subtitle = new ObservableField<>();
    /**
     * These four visibilities start as GONE, so nothing of the profile shows until load sets them
     * on resume.
     */
    private final ObservableInt visibility = new ObservableInt(View.GONE);
    private final ObservableField<List<ProfileSectionItem>> items = new ObservableField<>();
    private final ObservableField<ProfileSectionType> selectedAction = new ObservableField<>();
    private final ObservableInt progressVisibility = new ObservableInt(View.GONE);
    private final ObservableInt errorVisibility = new ObservableInt(View.GONE);
    private final ObservableInt contentVisibility = new ObservableInt(View.GONE);
    /**
     * Opens the clicked row's screen through onSectionClicked, chosen by the row's type.
     */
    private final Function1<ProfileSectionItem, Unit> userClickedMainContentBack = item -> {
        onSectionClicked(item.getType());
        return Unit.INSTANCE;
    };
    /**
     * Ignores the row and reloads the whole profile.
     */
    private final Function1<ProfileSectionItem, Unit> userClickedMainContentRetry = item -> {
        onRetryClicked();
        return Unit.INSTANCE;
    };

    public ProfileViewModelImpl(UserService userService, IsUserPremiumUseCase isUserPremiumUseCase, String appVersion,
                                SettingsNavigation settingsNavigation, DisplayMyLanguagesScreenCommand displayMyLanguagesScreenCommand,
                                MoreAppsNavigator moreAppsNavigator, InviteFriendsCommand inviteFriendsCommand,
                                ZendeskLauncher zendeskLauncher, RateAppAction rateAppAction,
                                PurchaseNavigator purchaseNavigator, BackCommand backCommand) {
        this.userService = userService;
        this.isUserPremiumUseCase = isUserPremiumUseCase;
        // Shown as it is in the subtitle after each successful load.
        this.appVersion = appVersion;
        this.settingsNavigation = settingsNavigation;
        this.displayMyLanguagesScreenCommand = displayMyLanguagesScreenCommand;
        this.moreAppsNavigator = moreAppsNavigator;
        this.inviteFriendsCommand = inviteFriendsCommand;
        this.zendeskLauncher = zendeskLauncher;
        this.rateAppAction = rateAppAction;
        this.purchaseNavigator = purchaseNavigator;
        this.backCommand = backCommand;
    }

    /**
     * Runs on every resume, so coming back from a section's screen fetches the user and premium
     * flag again and rebuilds the section list for the current flag.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onScreenResumed() {
        load();
    }

    /**
     * Empties disposableCollect, which holds each load's subscription, so loads started while the
     * screen was shown are let go when it pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onScreenPaused() {
        disposableCollect.clear();
    }

    /**
     * Same load as on resume; it shows progress and hides the error before fetching again.
     */
    @Override
    public void onRetryClicked() {
        load();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Only the toolbar's home item is handled, by running the back command; a null item or any
        // other id returns false.
        if (item != null && item.getItemId() == android.R.id.home) {
            Boolean handled = backCommand.get();
            // A null result from backCommand counts as not handled.
            return handled != null && handled;
        }
        return false;
    }

    private void load() {
        // Content and visibility are not hidden here, so on a reload the earlier rows stay shown
        // under the progress until the result replaces them.
        progressVisibility.set(View.VISIBLE);
        errorVisibility.set(View.GONE);
        // Both values are needed before anything is set. zip waits for the user and for the
        // premium flag, and fails if either source fails. The user is User.EMPTY when observeUser
        // completes without one.
        Single.zip(userService.observeUser().toSingle(User.EMPTY), isUserPremiumUseCase.isPremium(), Pair<User, Boolean>::new)
                .doOnSubscribe(disposableCollect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userAndPremium -> {
                    User user = userAndPremium.getFirst();
                    String name = user.getDisplayName();
                    // A name that is null, empty or only blanks falls back to the e-mail; for
                    // example, a display name of "  " shows the e-mail instead.
                    title.set(name != null && !name.trim().isEmpty() ? name : user.getEmail());
                    subtitle.set(appVersion);
                    List<ProfileSectionItem> sections = new ArrayList<>();
                    // Rows follow the declaration order of ProfileSectionType, minus those that
                    // isOffered drops for this premium flag.
                    for (ProfileSectionType type : ProfileSectionType.values()) {
                        if (isOffered(type, userAndPremium.getSecond())) {
                            sections.add(sectionItem(type));
                        }
                    }
                    items.set(sections);
                    progressVisibility.set(View.GONE);
                    visibility.set(View.VISIBLE);
                    contentVisibility.set(View.VISIBLE);
                }, throwable -> {
                    timber.log.Timber.e(throwable, "Failed to load the profile");
                    // Any failure of the user or premium source ends here; everything but the
                    // error view is hidden until a retry.
                    progressVisibility.set(View.GONE);
                    visibility.set(View.GONE);
                    contentVisibility.set(View.GONE);
                    errorVisibility.set(View.VISIBLE);
                });
    }

    /**
     * Looks the type up in ACCESS_AND_RATE_ACTIONS, a table separate from ALL_ACTIONS. Only the
     * type mapped to 1 there depends on the premium flag, and it is dropped for premium users.
     * Every other type, including one mapped to no number, is offered.
     */
    private static boolean isOffered(ProfileSectionType type, boolean isPremium) {
        switch (ProfileActionSwitchMap.ACCESS_AND_RATE_ACTIONS[type.ordinal()]) {
            case 1: // get access
                return !isPremium;
            default:
                return true;
        }
    }

    private void onSectionClicked(ProfileSectionType type) {
        // The type's number in ALL_ACTIONS picks the screen, with the same numbers as sectionItem;
        // a type whose number has no case here does nothing when clicked.
        switch (ProfileActionSwitchMap.ALL_ACTIONS[type.ordinal()]) {
            case 1:
                settingsNavigation.run();
                break;
            case 2:
                moreAppsNavigator.run();
                break;
            case 3:
                displayMyLanguagesScreenCommand.run();
                break;
            case 4:
                rateAppAction.run();
                break;
            case 5:
                inviteFriendsCommand.run();
                break;
            case 6:
                purchaseNavigator.accept(new DisplayConfig(DisplayMode.UNSPECIFIED));
                break;
            case 7:
                zendeskLauncher.run();
                break;
        }
    }

    /**
     * Maps the type's ALL_ACTIONS number to the row's icon and title with the same numbers as
     * onSectionClicked, so a row's look and its click agree. A number with no case falls to the
     * help row. Every row shows its divider and starts unselected.
     */
    private static ProfileSectionItem sectionItem(ProfileSectionType type) {
        switch (ProfileActionSwitchMap.ALL_ACTIONS[type.ordinal()]) {
            case 1:
                return new ProfileSectionItem(type, R.drawable.ic_profile_settings, R.string.profile_section_settings, View.VISIBLE, false);
            case 2:
                return new ProfileSectionItem(type, R.drawable.ic_profile_more_languages, R.string.profile_section_more_languages, View.VISIBLE, false);
            case 3:
                return new ProfileSectionItem(type, R.drawable.ic_profile_my_languages, R.string.profile_section_my_languages, View.VISIBLE, false);
            case 4:
                return new ProfileSectionItem(type, R.drawable.ic_profile_rate, R.string.profile_section_rate, View.VISIBLE, false);
            case 5:
                return new ProfileSectionItem(type, R.drawable.ic_profile_invite, R.string.profile_section_invite, View.VISIBLE, false);
            case 6:
                return new ProfileSectionItem(type, R.drawable.ic_profile_get_access, R.string.profile_section_get_access, View.VISIBLE, false);
            default:
                return new ProfileSectionItem(type, R.drawable.ic_profile_help, R.string.profile_section_help, View.VISIBLE, false);
        }
    }

    /**
     * The getters below hand out the same observable instances for the life of the view model, so
     * bindings that hold them see every later set.
     */
    @Override
    public ObservableField<String> getTitle() {
        return title;
    }

    @Override
    public ObservableField<String> getSubtitle() {
        return subtitle;
    }

    @Override
    public ObservableInt getVisibility() {
        return visibility;
    }

    @Override
    public ObservableField<List<ProfileSectionItem>> getItems() {
        return items;
    }

    @Override
    public ObservableField<ProfileSectionType> getSelectedAction() {
        return selectedAction;
    }

    @Override
    public ObservableInt getProgressVisibility() {
        return progressVisibility;
    }

    @Override
    public ObservableInt getErrorVisibility() {
        return errorVisibility;
    }

    @Override
    public ObservableInt getContentVisibility() {
        return contentVisibility;
    }

    @Override
    public Function1<ProfileSectionItem, Unit> getUserClickedMainContentBack() {
        return userClickedMainContentBack;
    }

    @Override
    public Function1<ProfileSectionItem, Unit> getUserClickedMainContentRetry() {
        return userClickedMainContentRetry;
    }
}
