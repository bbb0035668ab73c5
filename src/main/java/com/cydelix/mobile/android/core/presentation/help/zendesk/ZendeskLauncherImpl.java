/*
 * Opens the Zendesk help center for the current user. run loads the language combination and the
 * user together as one RxJava Single off the main thread. Then, on the main thread,
 * startHelpCenter sets an anonymous identity built from the user's name and email, calls
 * onHelpCenterOpened on NavigationEvents and shows HelpCenterActivity with a request config
 * holding six custom fields. A failure of the Single is only logged.
 */
package com.cydelix.mobile.android.core.presentation.help.zendesk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.common.util.LocaleUtils;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.domain.utils.LanguageCombinationUseCasesKt;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.CustomField;
import zendesk.support.UiConfig;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.request.RequestUiConfig;

public class ZendeskLauncherImpl implements ZendeskLauncher {

    private final Context context;
    private final LanguageCombinationUseCase languageRepository;
    private final GetUserUseCase userRepository;
    private final NavigationEvents appStorage;

    ZendeskLauncherImpl(Context context, LanguageCombinationUseCase languageRepository, GetUserUseCase userRepository, NavigationEvents appStorage) {

        this.context = context;
        this.languageRepository = languageRepository;
        this.userRepository = userRepository;
        this.appStorage = appStorage;
    }

    @Override
    @SuppressLint("CheckResult")
    public void run() {
        // The load runs on the io scheduler and the result is delivered on the Android main
        // thread, so startHelpCenter and its SDK calls run there; the Disposable from subscribe is
        // not kept, which the CheckResult suppression covers.
        LanguageCombinationUseCasesKt.languageCombinationAndUserSingle(this.languageRepository, this.userRepository)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<Pair<LanguageCombination, User>>) this::startHelpCenter, ZendeskLauncherImpl::logError);
    }

    /**
     * The pair is raw, so its parts are cast: first is the LanguageCombination, second the User.
     */
    private void startHelpCenter(Pair pair) throws Exception {

        Identity user_identity = createIdentity((User) pair.getSecond());
        // The identity is set on the shared Zendesk instance before the help-center activity is
        // shown below.
        Zendesk.INSTANCE.setIdentity(user_identity);
        appStorage.onHelpCenterOpened();

        final List<UiConfig> uiConfigs = buildUiConfigs((LanguageCombination) pair.getFirst(), (User) pair.getSecond());

        HelpCenterActivity.builder()
                .withContactUsButtonVisible(true)
                .withShowConversationsMenuButton(false)
                .withLabelNames("android_sdk").show(context, uiConfigs);
    }

    /**
     * Error handler for the Single: the failure is logged through Timber and the help center is
     * not opened.
     */
    private static void logError(Throwable throwable) throws Exception {

        timber.log.Timber.e(throwable, "Failed to go to zendesk");
    }

    private Identity createIdentity(User user) {

        return new AnonymousIdentity.Builder()
                .withNameIdentifier(user.getDisplayName())
                .withEmailIdentifier(user.getEmail())
                .build();
    }

    private List<UiConfig> buildUiConfigs(LanguageCombination language, User user) {

        RequestUiConfig config = new RequestUiConfig.Builder()
                .withCustomFields(buildCustomFields(language, user))
                .config();

        return Collections.singletonList(config);
    }

    /**
     * Each field pairs a numeric field id with a value; the first three values pass through
     * snakeCase, and the last is the user's uuid as is.
     */
    private List<CustomField> buildCustomFields(LanguageCombination language, User user) {

        return Arrays.asList(
                new CustomField(360000410968L, LanguageCombinationUseCasesKt.snakeCase("20.17.1")),
                new CustomField(360000402987L, LanguageCombinationUseCasesKt.snakeCase(Build.MODEL)),
                new CustomField(360000410988L, LanguageCombinationUseCasesKt.snakeCase(Build.VERSION.RELEASE)),
                new CustomField(360000420627L, learningLanguageValue(language.getLearnLanguageAlpha3())),
                new CustomField(360000429008L, displayLanguageValue(language.getLocale())),
                new CustomField(20997287L, user.getUuid())
        );
    }

    private String learningLanguageValue(String learningLanguage) {

        // Locale.ENGLISH keeps the lowercasing independent of the device locale; a code of DEU
        // gives learning_lang_deu.
        return String.format("learning_lang_%s", learningLanguage.toLowerCase(Locale.ENGLISH));
    }

    private String displayLanguageValue(String displayLanguage) {

        // The stored locale string goes through LocaleUtils.toLocale and getIso3LanguageCode, then
        // is lowercased and prefixed; if that yields ENG, the value is display_lang_eng.
        return String.format("display_lang_%s", LocaleUtils.getIso3LanguageCode(LocaleUtils.toLocale(displayLanguage)).toLowerCase(Locale.ENGLISH));
    }
}
