/*
 * The view model for a my-languages screen, which shows the current learn language's name and flag
 * and handles changes of display language. On resume it fetches the stored language combination on
 * an IO thread, maps it to a string resource id and a flag drawable id, and sets two observable
 * ints on the main thread. Picking a display language looks up that locale's fallback list and
 * fetches the combination again. The result then opens a confirmation dialog or a conflict screen.
 * Confirming stores an updated combination through the base class, and declining reselects the old
 * display language.
 */
package com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels

import android.content.Context
import android.databinding.ObservableInt
import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents
import com.cydelix.mobile.android.core.common.config.Constants
import com.cydelix.mobile.android.core.common.util.interpolateResource
import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCase
import com.cydelix.mobile.android.core.presentation.base.navigation.DisplayAlertCommand
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand
import com.cydelix.mobile.android.core.presentation.mylanguages.navigation.DisplayMyLanguagesConflictScreenCommand
import com.cydelix.mobile.android.core.presentation.utils.FlagsDrawableProvider
import com.cydelix.mobile.android.core.presentation.utils.LanguageDisplayItemProvider
import com.cydelix.mobile.android.core.presentation.utils.LocaleUtils
import com.cydelix.mobile.android.core.presentation.utils.ResourceProvider
import com.cydelix.mobile.android.da.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * The base class receives most dependencies. The flag provider, alert and conflict commands,
 * context and navigation events are kept here for this subclass's own use.
 */
class MyLanguagesViewModelImpl(goBackCommand: BackCommand,
                               resourceProvider: ResourceProvider,
                               private val flagsDrawableProvider: FlagsDrawableProvider,
                               localeProvider: LocaleProvider,
                               localeUtils: LocaleUtils,
                               languageDisplayItemProvider: LanguageDisplayItemProvider,
                               getCurrentLanguageCombinationUseCase: LanguageCombinationUseCase,
                               storeLanguageCombinationUseCase: StoreLanguageCombinationUseCase,
                               private val displayAlertCommand: DisplayAlertCommand,
                               private val context: Context,
                               private val displayMyLanguagesConflictScreenCommand: DisplayMyLanguagesConflictScreenCommand,
                               private val navigationEvents: NavigationEvents
) : MyLanguagesViewModel(goBackCommand, resourceProvider, localeProvider, localeUtils, languageDisplayItemProvider, getCurrentLanguageCombinationUseCase, storeLanguageCombinationUseCase) {

    /**
     * Holds a string resource id. It reads 0 (the ObservableInt default) until the first
     * successful fetch in afterScreenResumed.
     */
    override val currentLearnLanguageName: ObservableInt = ObservableInt()

    /**
     * Holds the flag drawable id, filled in by the same fetch as the name.
     */
    override val currentLearnLanguageFlag: ObservableInt = ObservableInt()

    /**
     * The navigation event fires before the fetch starts. A failed fetch is only logged, so both
     * observables keep their previous values.
     */
    override fun afterScreenResumed() {
        navigationEvents.onMyLanguagesScreenResumed()
        getCurrentLanguageCombinationUseCase.fetchLanguageCombinations()
                .map { languageCombination ->
                    val languageText = "learning_language_name_" + languageCombination.learnLanguageAlpha3
                    // The resource key uses the alpha-3 code exactly as stored, but the flag
                    // lookup lowercases it with an English locale so device-specific casing rules
                    // cannot change it. For example, "ENG" gives the key
                    // "learning_language_name_ENG" and the flag lookup "eng".
                    val languageToGetFromLocale = languageCombination.learnLanguageAlpha3.lowercase(Locale.ENGLISH)

                    // The pair's first item is the name's resource id and its second is the flag
                    // id. onSuccess unpacks them in that order.
                    return@map Pair(resourceProvider.stringId(languageText), flagsDrawableProvider.getFlagDrawableForLearnedLanguage(languageToGetFromLocale))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { timber.log.Timber.e(it, "Failed to get language combination for current language") },
                        onSuccess = { languageCombination ->
                            this@MyLanguagesViewModelImpl.currentLearnLanguageName.set(languageCombination.first)
                            this@MyLanguagesViewModelImpl.currentLearnLanguageFlag.set(languageCombination.second)
                        })
    }

    /**
     * Stores the combination through the base class and adds nothing of its own.
     */
    override fun onLanguageCombinationSelected(languageCombination: LanguageCombination) {
        storeLanguageCombination(languageCombination)
    }

    override fun onDisplayLanguageSelected(locale: Locale) {
        // A locale with no entry in the fallback map gives null, so the block below is skipped and
        // the selection is ignored.
        val locales = Constants.Locales.localeFallbacks[locale]

        // Inside run, `this` is the fallback list, which onSuccess maps to display codes. When the
        // filter drops the combination, the stream finishes empty and neither a dialog nor a
        // conflict screen appears.
        locales?.run {
            // Only react if the selected locale differs from the current display language
            getCurrentLanguageCombinationUseCase.fetchLanguageCombinations()
                    .filter { it.locale != localeUtils.toLanguageCode(locale) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = { timber.log.Timber.e(it, "Failed to get current language combination") },
                            onSuccess = {
                                val flatMap = this.map { localeUtils.toDisplayCode(it) }

                                if (flatMap.contains(it.learnLanguageAlpha3)) {
                                    // The learn language is among the new locale's fallbacks, so
                                    // the change only needs user confirmation.
                                    alertDialogForChangingDisplayLanguage(it, locale)
                                } else {
                                    // The learn language is not among the fallbacks, so the
                                    // conflict screen opens with the new language code.
                                    displayMyLanguagesConflictScreenCommand.execute(DisplayMyLanguagesConflictScreenCommand.DisplayConflictScreen(localeUtils.toLanguageCode(locale)))
                                }
                            })
        }
    }

    /**
     * The dialog title and message both insert the new locale's display code. The button callbacks
     * are registered before execute shows the dialog.
     */
    private fun alertDialogForChangingDisplayLanguage(languageCombination: LanguageCombination, newDisplayLanguage: Locale) {
        val newDisplayLanguageInEnglish = localeUtils.toDisplayCode(newDisplayLanguage)
        displayAlertCommand.setPositiveButtonCallback {
            // copy replaces only the first constructor property with the new language code and
            // keeps the other fields.
            storeLanguageCombination(languageCombination.copy(localeUtils.toLanguageCode(newDisplayLanguage)))
        }.setNegativeButtonCallback {
            // Revert the selection to the current display language
            selectDisplayLanguage(localeUtils.toLocale(languageCombination.locale))
        }.execute(DisplayAlertCommand.Args(
                context.interpolateResource(R.string.my_languages_language_change_dialog_title, *Array(1) { newDisplayLanguageInEnglish }),
                context.interpolateResource(R.string.my_languages_language_change_dialog_message, *Array(1) { newDisplayLanguageInEnglish }),
                context.getString(R.string.my_languages_language_change_dialog_positive_button_label),
                context.getString(R.string.my_languages_language_change_dialog_negative_button_label)))

    }

    /**
     * Nothing happens here after a combination is stored.
     */
    override fun onLanguageCombinationStored(languageCombination: LanguageCombination) {}
}
